/*
 * Wraps a list item whose LinearLayout root holds two image children, exposing them as fields.
 * inflate creates the view from its layout and bind resolves both images, throwing a
 * NullPointerException that names whichever is absent first.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemGrabTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoll;

  @NonNull
  public final ImageView ivLine;

  private ItemGrabTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoll,
      @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached by hand below.
    View root = inflater.inflate(R.layout.item_grab_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    // iv_doll is checked before iv_line, so when both are missing the message names iv_doll.
    missingId: {
      id = R.id.iv_doll;
      ImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemGrabTaskBinding((LinearLayout) rootView, ivDoll, ivLine);
    }
    // Builds the exception text from the resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
