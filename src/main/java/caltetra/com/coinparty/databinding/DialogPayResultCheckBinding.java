/*
 * Binds the dialog_pay_result_check layout, a ConstraintLayout root with seventeen children, among
 * them two MoreLayerTextView buttons, two CardView containers, three Space views and two
 * RoundImageView images. Either inflate overload creates the tree and calls bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves all seventeen by id in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. Fields are final and set once in the constructor, so the binding
 * stays tied to the tree it was built from.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogPayResultCheckBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the narrowed ConstraintLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoreLayerTextView btnFailed;

  @NonNull
  public final MoreLayerTextView btnSuccess;

  @NonNull
  public final CardView cardCenterBtnBase;

  @NonNull
  public final CardView cardNormalBase;

  @NonNull
  public final FrameLayout fytCenterBtnBase;

  /**
   * Typed LinearLayout, unlike the two other fyt fields, which are FrameLayout; the layout's view
   * with this id must be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fytCenterTxtBase;

  @NonNull
  public final FrameLayout fytNormalBase;

  /**
   * The three guide fields are Space views, so they are ordinary children found by the same id
   * lookup as the rest.
   */
  @NonNull
  public final Space guideCenterBaseTxt;

  @NonNull
  public final Space guideCloseEnd;

  @NonNull
  public final Space guideTitleBase;

  @NonNull
  public final ImageView imgCloseBase;

  @NonNull
  public final RoundImageView imgInSideBase;

  @NonNull
  public final RoundImageView imgOutSideBase;

  @NonNull
  public final ImageView imgTitleBgBase;

  @NonNull
  public final TextView tvDownTimeTip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView txtTitleBase;

  /**
   * Private: instances come only from bind, which passes an argument here only after finding it,
   * matching the NonNull annotations.
   */
  private DialogPayResultCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoreLayerTextView btnFailed, @NonNull MoreLayerTextView btnSuccess,
      @NonNull CardView cardCenterBtnBase, @NonNull CardView cardNormalBase,
      @NonNull FrameLayout fytCenterBtnBase, @NonNull LinearLayout fytCenterTxtBase,
      @NonNull FrameLayout fytNormalBase, @NonNull Space guideCenterBaseTxt,
      @NonNull Space guideCloseEnd, @NonNull Space guideTitleBase, @NonNull ImageView imgCloseBase,
      @NonNull RoundImageView imgInSideBase, @NonNull RoundImageView imgOutSideBase,
      @NonNull ImageView imgTitleBgBase, @NonNull TextView tvDownTimeTip, @NonNull TextView tvText,
      @NonNull TextView txtTitleBase) {
    this.rootView = rootView;
    this.btnFailed = btnFailed;
    this.btnSuccess = btnSuccess;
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
    this.tvDownTimeTip = tvDownTimeTip;
    this.tvText = tvText;
    this.txtTitleBase = txtTitleBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResultCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root rather than parent, which bind
    // requires; attaching is done by hand below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_result_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResultCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the id being
      // searched; for example, if fyt_normal_base is the first absent view, the six earlier
      // lookups succeed, the seventh fails, and its name is reported.
      id = R.id.btnFailed;
      MoreLayerTextView btnFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnFailed == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      MoreLayerTextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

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
      LinearLayout fytCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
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

      // Both RoundImageView lookups are typed to the app's own view class, so these ids must refer
      // to views of that class in the layout or the assignment throws ClassCastException.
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

      id = R.id.tv_down_time_tip;
      TextView tvDownTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimeTip == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txt_title_base;
      TextView txtTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBase == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported ahead
      // of a root of the wrong type.
      return new DialogPayResultCheckBinding((ConstraintLayout) rootView, btnFailed, btnSuccess,
          cardCenterBtnBase, cardNormalBase, fytCenterBtnBase, fytCenterTxtBase, fytNormalBase,
          guideCenterBaseTxt, guideCloseEnd, guideTitleBase, imgCloseBase, imgInSideBase,
          imgOutSideBase, imgTitleBgBase, tvDownTimeTip, tvText, txtTitleBase);
    }
    // The numeric id held at the break is turned into its resource name, in the form
    // package:id/name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
