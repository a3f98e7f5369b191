/*
 * Binds the common centred dialog layout to eighteen typed view references under a
 * ConstraintLayout root. Either inflate call builds the view tree from the layout resource and
 * passes it to bind, and bind can also be called on an existing tree. Bind resolves each id in
 * turn, checking for null and for the declared type, and only when all eighteen are found does it
 * call the private constructor that stores them. The fields are final and public, so callers reach
 * the views directly and the set of references never changes after construction.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * Every public field is non-null once an instance exists, since bind throws before construction if
 * any view is absent.
 */
public final class DialogCommonCenterInsideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCenterBtnBase;

  @NonNull
  public final CardView cardNormalBase;

  @NonNull
  public final FrameLayout fytCenterBtnBase;

  @NonNull
  public final FrameLayout fytCenterTxtBase;

  @NonNull
  public final FrameLayout fytNormalBase;

  @NonNull
  public final Space guideCenterBaseTxt;

  @NonNull
  public final Space guideCloseEnd;

  @NonNull
  public final Space guideTitleBase;

  @NonNull
  public final ImageView imgCloseBase;

  /**
   * Typed as the project's RoundImageView, so the view found under img_in_side_base must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgInSideBase;

  @NonNull
  public final RoundImageView imgOutSideBase;

  @NonNull
  public final ImageView imgTitleBgBase;

  @NonNull
  public final ImageView ivSubTitle;

  /**
   * The view under more_layer_center_txt_base must be a MoreLayerTextView; a plain TextView there
   * fails the typed assignment in bind.
   */
  @NonNull
  public final MoreLayerTextView moreLayerCenterTxtBase;

  @NonNull
  public final TextView tvDownTimeTip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtTitleBase;

  /**
   * Private so that construction goes through bind and its null checks; the argument order must
   * match the call at the end of bind.
   */
  private DialogCommonCenterInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCenterBtnBase, @NonNull CardView cardNormalBase,
      @NonNull FrameLayout fytCenterBtnBase, @NonNull FrameLayout fytCenterTxtBase,
      @NonNull FrameLayout fytNormalBase, @NonNull Space guideCenterBaseTxt,
      @NonNull Space guideCloseEnd, @NonNull Space guideTitleBase, @NonNull ImageView imgCloseBase,
      @NonNull RoundImageView imgInSideBase, @NonNull RoundImageView imgOutSideBase,
      @NonNull ImageView imgTitleBgBase, @NonNull ImageView ivSubTitle,
      @NonNull MoreLayerTextView moreLayerCenterTxtBase, @NonNull TextView tvDownTimeTip,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView txtTitleBase) {
    this.rootView = rootView;
    this.cardCenterBtnBase = cardCenterBtnBase;
    this.cardNormalBase = cardNormalBase;
    this.fytCenterBtnBase = fytCenterBtnBase;
    this.fytCenterTxtBase = fytCenterTxtBase;
    this.fytNormalBase = fytNormalBase;
    this.guideCenterBaseTxt = guideCenterBaseTxt;
    this.guideCloseEnd = guideCloseEnd;
    this.guideTitleBase = guideTitleBase;
    this.imgCloseBase = imgCloseBase;
    this.imgInSideBase = imgInSideBase;
    this.imgOutSideBase = imgOutSideBase;
    this.imgTitleBgBase = imgTitleBgBase;
    this.ivSubTitle = ivSubTitle;
    this.moreLayerCenterTxtBase = moreLayerCenterTxtBase;
    this.tvDownTimeTip = tvDownTimeTip;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.txtTitleBase = txtTitleBase;
  }

  /**
   * Returns the root stored at construction, the view bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root's layout_ attributes unused until
   * the caller adds it to a container.
   */
  @NonNull
  public static DialogCommonCenterInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static DialogCommonCenterInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately so the returned
    // view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_common_center_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the same id checks apply whichever way the view
    // tree was made.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a ConstraintLayout and hold all eighteen ids below it,
   * or this throws instead of returning.
   */
  @NonNull
  public static DialogCommonCenterInsideBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it; falling through the whole
    // block means every view was found.
    missingId: {
      id = R.id.card_center_btn_base;
      CardView cardCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (cardCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.card_normal_base;
      CardView cardNormalBase = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_btn_base;
      FrameLayout fytCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_txt_base;
      FrameLayout fytCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.fyt_normal_base;
      FrameLayout fytNormalBase = ViewBindings.findChildViewById(rootView, id);
      if (fytNormalBase == null) {
        break missingId;
      }

      id = R.id.guide_center_base_txt;
      Space guideCenterBaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterBaseTxt == null) {
        break missingId;
      }

      id = R.id.guide_close_end;
      Space guideCloseEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseEnd == null) {
        break missingId;
      }

      id = R.id.guide_title_base;
      Space guideTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleBase == null) {
        break missingId;
      }

      id = R.id.img_close_base;
      ImageView imgCloseBase = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBase == null) {
        break missingId;
      }

      id = R.id.img_in_side_base;
      RoundImageView imgInSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgInSideBase == null) {
        break missingId;
      }

      id = R.id.img_out_side_base;
      RoundImageView imgOutSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgOutSideBase == null) {
        break missingId;
      }

      id = R.id.img_title_bg_base;
      ImageView imgTitleBgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleBgBase == null) {
        break missingId;
      }

      id = R.id.iv_sub_title;
      ImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.more_layer_center_txt_base;
      MoreLayerTextView moreLayerCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.tv_down_time_tip;
      TextView tvDownTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimeTip == null) {
        break missingId;
      }

      // This id is spelled tvText in the resource, unlike the underscore form of the others, so
      // renaming it in the layout must keep this reference in step.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_title_base;
      TextView txtTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBase == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root cast here is the one
      // step that checks the root's own class.
      return new DialogCommonCenterInsideBinding((ConstraintLayout) rootView, cardCenterBtnBase,
          cardNormalBase, fytCenterBtnBase, fytCenterTxtBase, fytNormalBase, guideCenterBaseTxt,
          guideCloseEnd, guideTitleBase, imgCloseBase, imgInSideBase, imgOutSideBase,
          imgTitleBgBase, ivSubTitle, moreLayerCenterTxtBase, tvDownTimeTip, tvText, tvTime,
          txtTitleBase);
    }
    // getResourceName turns the stored int into a readable name, so a layout without tv_time
    // reports id/tv_time rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
