/*
 * Gives typed access to a toast layout that has a title text and a message text inside a
 * FrameLayout root. The inflate overloads create the views and always finish through bind. bind
 * resolves the two text views by id in a fixed order and fails on the first one it cannot find.
 * dialogView is not a separate child; it is the root itself, cast to FrameLayout.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ToastTitleContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same object as rootView, so changing its layout changes the whole toast.
   */
  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView txtTitle;

  private ToastTitleContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogView,
      @NonNull TextView message, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.message = message;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately through
    // addView, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTitleContentBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, for the error message.
    int id;
    // message is checked before txt_title, so if both are missing, the exception names message.
    // The cast of rootView throws ClassCastException when the layout root is not a FrameLayout.
    missingId: {
      FrameLayout dialogView = (FrameLayout) rootView;

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ToastTitleContentBinding((FrameLayout) rootView, dialogView, message, txtTitle);
    }
    // This runs only after a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
