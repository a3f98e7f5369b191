/*
 * Binds the dialog_weight_verified layout, a FrameLayout root wrapping a FixBugBridgeWebView, to
 * typed fields. inflate builds the tree and passes its root to bind, which needs to find only
 * web_view. The root is exposed both through getRoot() and as fytWeb.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

public final class DialogWeightVerifiedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytWeb;

  @NonNull
  public final FixBugBridgeWebView webView;

  private DialogWeightVerifiedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytWeb,
      @NonNull FixBugBridgeWebView webView) {
    this.rootView = rootView;
    this.fytWeb = fytWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_weight_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fytWeb is the root itself, not a looked-up child, so it needs no ID check; this cast runs
      // before any id is set and throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout fytWeb = (FrameLayout) rootView;

      id = R.id.web_view;
      FixBugBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWeightVerifiedBinding((FrameLayout) rootView, fytWeb, webView);
    }
    // web_view is the only lookup that can break, so the message always names it, in the form
    // package:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
