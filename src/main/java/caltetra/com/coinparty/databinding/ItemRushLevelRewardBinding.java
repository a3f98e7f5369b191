/*
 * Binds the item_rush_level_reward layout, whose ConstraintLayout root holds a frame, an icon, a
 * shaped text view and a plain text view, to typed fields. The inflate overloads create the tree
 * and defer to bind. bind resolves the four children in order and builds the binding only when
 * every one is present; a missing child stops the search and throws a NullPointerException with
 * that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemRushLevelRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as CommonShapeTextView rather than TextView, so the tvDis view in the layout must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CommonShapeTextView tvDis;

  @NonNull
  public final TextView tvNum;

  private ItemRushLevelRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItem, @NonNull ImageView ivIcon, @NonNull CommonShapeTextView tvDis,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivIcon = ivIcon;
    this.tvDis = tvDis;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRushLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRushLevelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand, so bind always
    // receives the ConstraintLayout root and never parent.
    View root = inflater.inflate(R.layout.item_rush_level_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRushLevelRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID in the order
    // flItem, ivIcon, tvDis, tvNum.
    missingId: {
      id = R.id.flItem;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDis;
      CommonShapeTextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a ConstraintLayout, even
      // when all four children were found.
      return new ItemRushLevelRewardBinding((ConstraintLayout) rootView, flItem, ivIcon, tvDis,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
