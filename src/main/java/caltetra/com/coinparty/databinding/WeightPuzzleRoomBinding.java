/*
 * Holds typed references to the views of the weight_puzzle_room layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child by id in a fixed order and creates the binding only when every one
 * is found. Otherwise it throws, naming the first missing id.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class WeightPuzzleRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as the root, because bind takes it from rootView itself
   * rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout fyt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CommonShapeTextView imgItemBg;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private WeightPuzzleRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fyt,
      @NonNull ImageView img, @NonNull CommonShapeTextView imgItemBg, @NonNull TextView txtCount,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.fyt = fyt;
    this.img = img;
    this.imgItemBg = imgItemBg;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPuzzleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPuzzleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attaching is
    // left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.weight_puzzle_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPuzzleRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done for fyt. A root that is not a FrameLayout makes this cast throw
      // ClassCastException before any child is checked.
      FrameLayout fyt = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_item_bg;
      CommonShapeTextView imgItemBg = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgItemBg == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new WeightPuzzleRoomBinding((FrameLayout) rootView, fyt, img, imgItemBg, txtCount,
          txtName);
    }
    // This is reached only through a break, so id holds the first failed lookup. For example, if
    // img resolves but img_item_bg does not, the message names img_item_bg, and txt_count and
    // txt_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
