/*
 * Binds the dialog_bind_phone_button layout, a LinearLayout root that holds an agree view and a
 * disagree MoreLayerTextView. The inflate overloads inflate the layout and hand it to bind. bind
 * checks both children in order before building the instance, so callers can use viewAgree and
 * viewDisagree without null checks.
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

public final class DialogBindPhoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreLayerTextView viewAgree;

  @NonNull
  public final MoreLayerTextView viewDisagree;

  /**
   * Private: the only caller is bind, after both lookups have returned views.
   */
  private DialogBindPhoneButtonBinding(@NonNull LinearLayout rootView,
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
  public static DialogBindPhoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneButtonBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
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

      // Reached only when both lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new DialogBindPhoneButtonBinding((LinearLayout) rootView, viewAgree, viewDisagree);
    }
    // If view_agree is missing, the check on view_disagree never runs, so only the first absent ID
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
