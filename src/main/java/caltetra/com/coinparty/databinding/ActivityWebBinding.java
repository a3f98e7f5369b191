/*
 * Binds the activity_web layout to typed final fields so callers reach its eight public views
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each view by id in a fixed order and either constructs the holder or throws,
 * naming the first id it could not find. The holder keeps the root RelativeLayout for getRoot and
 * is not refreshed if that tree later changes.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gifLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewStub stubInvite;

  @NonNull
  public final CommonAppTitle title;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching the root's children.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  @NonNull
  public final TextView viewLoadingTxt;

  @NonNull
  public final FixBugBridgeWebView webview;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gifLoading,
      @NonNull ImageView imgBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewStub stubInvite, @NonNull CommonAppTitle title,
      @NonNull RelativeLayout viewContainer, @NonNull TextView viewLoadingTxt,
      @NonNull FixBugBridgeWebView webview) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.imgBack = imgBack;
    this.refreshLayout = refreshLayout;
    this.stubInvite = stubInvite;
    this.title = title;
    this.viewContainer = viewContainer;
    this.viewLoadingTxt = viewLoadingTxt;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params for the root,
    // while insertion is deferred to addView. A null parent with attachToParent true therefore
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gif_loading;
      LinearLayout gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_invite;
      ViewStub stubInvite = ViewBindings.findChildViewById(rootView, id);
      if (stubInvite == null) {
        break missingId;
      }

      id = R.id.title;
      CommonAppTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast, not looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, after the five earlier lookups have
      // succeeded.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      id = R.id.view_loading_txt;
      TextView viewLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTxt == null) {
        break missingId;
      }

      id = R.id.webview;
      FixBugBridgeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, gifLoading, imgBack, refreshLayout,
          stubInvite, title, viewContainer, viewLoadingTxt, webview);
    }
    // Reached only through a break, so id still holds the lookup that failed. With both img_back
    // and webview absent, the message names img_back, and getResourceName turns the int into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
