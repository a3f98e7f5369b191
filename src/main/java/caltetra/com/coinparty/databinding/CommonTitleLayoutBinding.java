/*
 * Binds the views of the common_title_layout resource to typed final fields. The root is a
 * FrameLayout holding a CoinAmountView, a background FrameLayout and ImageView, a Guideline, left
 * and right title ImageViews, middle and right title TextViews, and a MoreLayerTextView. inflate
 * builds the tree and passes its root to bind. bind finds each child by id in a fixed order and
 * throws on the first one absent, so a returned binding has every field set. The root view is held
 * twice, as rootView and as rlRoot, which refer to the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CoinAmountView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class CommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoinAmountView coinAmount;

  @NonNull
  public final FrameLayout fytBg;

  @NonNull
  public final Guideline guideTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeftTitle;

  @NonNull
  public final ImageView ivRightTitle;

  /**
   * Not a child: bind assigns the root itself here, so rlRoot and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final MoreLayerTextView tvRightOpt;

  @NonNull
  public final TextView tvRightTitle;

  private CommonTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull CoinAmountView coinAmount,
      @NonNull FrameLayout fytBg, @NonNull Guideline guideTitle, @NonNull ImageView ivBg,
      @NonNull ImageView ivLeftTitle, @NonNull ImageView ivRightTitle, @NonNull FrameLayout rlRoot,
      @NonNull TextView tvMiddleTitle, @NonNull MoreLayerTextView tvRightOpt,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.coinAmount = coinAmount;
    this.fytBg = fytBg;
    this.guideTitle = guideTitle;
    this.ivBg = ivBg;
    this.ivLeftTitle = ivLeftTitle;
    this.ivRightTitle = ivRightTitle;
    this.rlRoot = rlRoot;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvRightOpt = tvRightOpt;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type here. Attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup returned null, and the error message is
    // built from it.
    int id;
    // A break skips the return and jumps to the throw after the block. For example, if coin_amount
    // and fyt_bg are found but guide_title is not, id equals R.id.guide_title and later ids are
    // never searched.
    missingId: {
      id = R.id.coin_amount;
      // findChildViewById returns null when no descendant of rootView has the id. A match of the
      // wrong type throws ClassCastException at this assignment.
      CoinAmountView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.fyt_bg;
      FrameLayout fytBg = ViewBindings.findChildViewById(rootView, id);
      if (fytBg == null) {
        break missingId;
      }

      id = R.id.guide_title;
      // The Guideline is bound like any other view and must be present, even though it only
      // positions other views.
      Guideline guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_left_title;
      ImageView ivLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_title;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      // There is no lookup because this is the root. The cast throws ClassCastException if the
      // root is not a FrameLayout, and it does so before the last three children are checked.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_opt;
      MoreLayerTextView tvRightOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOpt == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // This cast repeats the one for rlRoot and cannot fail once that one has passed.
      return new CommonTitleLayoutBinding((FrameLayout) rootView, coinAmount, fytBg, guideTitle,
          ivBg, ivLeftTitle, ivRightTitle, rlRoot, tvMiddleTitle, tvRightOpt, tvRightTitle);
    }
    // The resource name has the form package:type/entry, which makes the message name the layout
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
