/*
 * Binds the two MoreLayerTextView children of the dialog_login_button layout, view_agree and
 * view_disagree, under a LinearLayout root. inflate builds the tree and delegates to bind, which
 * looks up both children and fails with a NullPointerException naming the first absent id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogLoginButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreLayerTextView viewAgree;

  @NonNull
  public final MoreLayerTextView viewDisagree;

  private DialogLoginButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MoreLayerTextView viewAgree, @NonNull MoreLayerTextView viewDisagree) {
    this.rootView = rootView;
    this.viewAgree = viewAgree;
    this.viewDisagree = viewDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned view is the layout root, not parent; attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // view_agree is checked before view_disagree, so if both are absent the message names
      // view_agree.
      id = R.id.view_agree;
      MoreLayerTextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.view_disagree;
      MoreLayerTextView viewDisagree = ViewBindings.findChildViewById(rootView, id);
      if (viewDisagree == null) {
        break missingId;
      }

      // The root is only cast here, after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id error.
      return new DialogLoginButtonBinding((LinearLayout) rootView, viewAgree, viewDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
