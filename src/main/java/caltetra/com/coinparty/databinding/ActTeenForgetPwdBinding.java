/*
 * Binds the views of the act_teen_forget_pwd layout, a ConstraintLayout root with seven required
 * children, to typed public fields. inflate builds the tree and forwards its root to bind. bind
 * finds each child by id and constructs the binding only if all of them are present.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

/**
 * Use this class to access [ViewBinding] capability on a particular layout file {@link R.layout#act_teen_forget_pwd}.
 */
@SuppressWarnings("ALL")
public final class ActTeenForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAppTitle appTitle;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvCopyUid;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ActTeenForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAppTitle appTitle, @NonNull TextView tvCopyEmail, @NonNull TextView tvCopyUid,
      @NonNull TextView tvEmail, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.tvCopyEmail = tvCopyEmail;
    this.tvCopyUid = tvCopyUid;
    this.tvEmail = tvEmail;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTeenForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the returned view is the layout's own root
   * even when a parent is given. The parent then only shapes the root's layout params, and
   * attaching is done by addView. attachToParent true with a null parent fails, because addView is
   * called on it.
   */
  @NonNull
  public static ActTeenForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_teen_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeenForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the first missing view's id.
    // Lookups run in the order shown, so if tv_copy_uid and tv_uid are both absent, only
    // tv_copy_uid is reported.
    missingId: {
      id = R.id.app_title;
      CommonAppTitle appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      TextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.tv_copy_uid;
      TextView tvCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUid == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root is cast here, after the child checks, so a root of another type fails with
      // ClassCastException only once all children were found.
      return new ActTeenForgetPwdBinding((ConstraintLayout) rootView, appTitle, tvCopyEmail,
          tvCopyUid, tvEmail, tvTip, tvTitle, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
