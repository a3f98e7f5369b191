/*
 * Inflates the item_task_sign layout and binds seven child views under a ConstraintLayout root:
 * two Space views, four ImageViews and one CommonShapeTextView. inflate produces the tree and bind
 * checks the ids in a fixed order. A binding is constructed only when all seven are present;
 * otherwise the first absent id is reported by name.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemTaskSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing, yet bind still requires guide_end to exist. Removing it from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final Space guideEnd;

  @NonNull
  public final Space guideStart;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGot;

  @NonNull
  public final ImageView lineEnd;

  @NonNull
  public final ImageView lineStart;

  @NonNull
  public final CommonShapeTextView txt;

  private ItemTaskSignBinding(@NonNull ConstraintLayout rootView, @NonNull Space guideEnd,
      @NonNull Space guideStart, @NonNull ImageView imgGift, @NonNull ImageView imgGot,
      @NonNull ImageView lineEnd, @NonNull ImageView lineStart, @NonNull CommonShapeTextView txt) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgGift = imgGift;
    this.imgGot = imgGot;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout params for the root. Attaching happens through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.guide_end;
      // guide_end is checked first, so a layout missing several views reports guide_end before any
      // of the others.
      Space guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Space guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_got;
      ImageView imgGot = ViewBindings.findChildViewById(rootView, id);
      if (imgGot == null) {
        break missingId;
      }

      id = R.id.line_end;
      ImageView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      ImageView lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.txt;
      // txt is typed CommonShapeTextView here. A plain TextView under that id would fail this
      // assignment with ClassCastException.
      CommonShapeTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemTaskSignBinding((ConstraintLayout) rootView, guideEnd, guideStart, imgGift,
          imgGot, lineEnd, lineStart, txt);
    }
    // For example, with only line_start absent, id holds R.id.line_start when the block exits. The
    // exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
