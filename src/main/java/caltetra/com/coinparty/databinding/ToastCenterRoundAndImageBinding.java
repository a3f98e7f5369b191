/*
 * Gives typed access to a toast layout that holds an image and a message text inside a FrameLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, then either returns a binding that holds all of them or throws an
 * exception naming the first id it could not find. The root also serves as dialogView, so both
 * fields refer to the same object.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ToastCenterRoundAndImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView message;

  private ToastCenterRoundAndImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogView, @NonNull ImageView ivTop, @NonNull TextView message) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.ivTop = ivTop;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterRoundAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterRoundAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; attaching happens
    // in the next step through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_center_round_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterRoundAndImageBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, for the error message.
    int id;
    // Each lookup assigns id before it searches, so leaving this block through break leaves id
    // naming the missing view; the message text uses the platform id android.R.id.message, not an
    // app id.
    missingId: {
      FrameLayout dialogView = (FrameLayout) rootView;

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ToastCenterRoundAndImageBinding((FrameLayout) rootView, dialogView, ivTop,
          message);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text,
    // which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
