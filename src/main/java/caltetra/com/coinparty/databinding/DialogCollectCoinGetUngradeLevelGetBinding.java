/*
 * Binds the dialog_collect_coin_get_ungrade_level_get layout, a ConstraintLayout root. Its twelve
 * bound children are five Guidelines, a Space, a GifImageView, two ImageViews and two TextViews.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves the children one by
 * one in declaration order and builds the holder only after all twelve are found. Callers then
 * reach the GIF background, both images and the coin text pair through the public fields.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and non-null, set once from bind's results, so the view references stay
 * fixed for the life of the binding.
 */
public final class DialogCollectCoinGetUngradeLevelGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBgEnd;

  @NonNull
  public final Guideline guideBgStart;

  /**
   * Held as a Space, unlike the Guideline fields around it. The layout element with this ID must
   * match that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space guideCancel;

  @NonNull
  public final Guideline guideContentEnd;

  @NonNull
  public final Guideline guideContentStart;

  @NonNull
  public final Guideline guideContentTop;

  @NonNull
  public final Guideline guideFlashBottom;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library and displays GIF drawables. The
   * layout element must be that class for the lookup's cast to succeed.
   */
  @NonNull
  public final GifImageView imgBg;

  @NonNull
  public final ImageView imgBgRotate;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView txtCoinAll;

  @NonNull
  public final TextView txtCoinAllUnit;

  /**
   * Thirteen parameters, twelve of them views. Five share the Guideline type, so the compiler
   * cannot catch those passed in the wrong position.
   */
  private DialogCollectCoinGetUngradeLevelGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBgEnd, @NonNull Guideline guideBgStart, @NonNull Space guideCancel,
      @NonNull Guideline guideContentEnd, @NonNull Guideline guideContentStart,
      @NonNull Guideline guideContentTop, @NonNull Guideline guideFlashBottom,
      @NonNull GifImageView imgBg, @NonNull ImageView imgBgRotate, @NonNull ImageView imgStar,
      @NonNull TextView txtCoinAll, @NonNull TextView txtCoinAllUnit) {
    this.rootView = rootView;
    this.guideBgEnd = guideBgEnd;
    this.guideBgStart = guideBgStart;
    this.guideCancel = guideCancel;
    this.guideContentEnd = guideContentEnd;
    this.guideContentStart = guideContentStart;
    this.guideContentTop = guideContentTop;
    this.guideFlashBottom = guideFlashBottom;
    this.imgBg = imgBg;
    this.imgBgRotate = imgBgRotate;
    this.imgStar = imgStar;
    this.txtCoinAll = txtCoinAll;
    this.txtCoinAllUnit = txtCoinAllUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectCoinGetUngradeLevelGetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached root with no parent-derived layout params, suited to content that is handed to a
    // dialog afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectCoinGetUngradeLevelGetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below keeps the return value tied to this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_collect_coin_get_ungrade_level_get, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectCoinGetUngradeLevelGetBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.guide_bg_end;
      Guideline guideBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideBgEnd == null) {
        break missingId;
      }

      id = R.id.guide_bg_start;
      Guideline guideBgStart = ViewBindings.findChildViewById(rootView, id);
      if (guideBgStart == null) {
        break missingId;
      }

      id = R.id.guide_cancel;
      // Declared as Space, so a Guideline or other view carrying this ID fails the cast here
      // instead of being reported as missing.
      Space guideCancel = ViewBindings.findChildViewById(rootView, id);
      if (guideCancel == null) {
        break missingId;
      }

      id = R.id.guide_content_end;
      Guideline guideContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideContentEnd == null) {
        break missingId;
      }

      id = R.id.guide_content_start;
      Guideline guideContentStart = ViewBindings.findChildViewById(rootView, id);
      if (guideContentStart == null) {
        break missingId;
      }

      id = R.id.guide_content_top;
      Guideline guideContentTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTop == null) {
        break missingId;
      }

      id = R.id.guide_flash_bottom;
      Guideline guideFlashBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideFlashBottom == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // If the layout uses a plain ImageView for img_bg, this assignment throws ClassCastException
      // rather than breaking out to the missing-ID path.
      GifImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg_rotate;
      ImageView imgBgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgBgRotate == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.txt_coin_all;
      TextView txtCoinAll = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAll == null) {
        break missingId;
      }

      id = R.id.txt_coin_all_unit;
      TextView txtCoinAllUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAllUnit == null) {
        break missingId;
      }

      // All twelve lookups have returned non-null by this point. The root must be a
      // ConstraintLayout for the cast.
      return new DialogCollectCoinGetUngradeLevelGetBinding((ConstraintLayout) rootView, guideBgEnd,
          guideBgStart, guideCancel, guideContentEnd, guideContentStart, guideContentTop,
          guideFlashBottom, imgBg, imgBgRotate, imgStar, txtCoinAll, txtCoinAllUnit);
    }
    // With twelve checks in a row, several IDs missing from the layout still produce one exception
    // naming only the earliest. For example, guide_bg_start is reported when both it and img_star
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
