/*
 * Binds the view_room_amount_change layout. inflate loads it, and bind checks three child ids in
 * order, throwing a NullPointerException that names the first one missing. On success it builds an
 * instance whose content field is the root view itself.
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
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ViewRoomAmountChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content and rootView hold the same object, since bind takes both from the root rather than
   * looking content up among the children.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MoreLayerTextView mtvNeg;

  @NonNull
  public final MoreLayerTextView mtvSure;

  @NonNull
  public final TextView tvTitle;

  private ViewRoomAmountChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MoreLayerTextView mtvNeg,
      @NonNull MoreLayerTextView mtvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.mtvNeg = mtvNeg;
    this.mtvSure = mtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAmountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAmountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_room_amount_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAmountChangeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-id check.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.mtv_neg;
      MoreLayerTextView mtvNeg = ViewBindings.findChildViewById(rootView, id);
      if (mtvNeg == null) {
        break missingId;
      }

      id = R.id.mtv_sure;
      MoreLayerTextView mtvSure = ViewBindings.findChildViewById(rootView, id);
      if (mtvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRoomAmountChangeBinding((ConstraintLayout) rootView, content, mtvNeg, mtvSure,
          tvTitle);
    }
    // Reached only through break, with id naming the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
