/*
 * Binds the dialog_user_sign layout to typed fields, so callers reach its child views without
 * looking them up by ID themselves. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind directly on a tree that is
 * already inflated. bind resolves sixteen required IDs under the root in a fixed order and returns
 * the binding only when every one is found; otherwise it throws, naming the first ID that was
 * missing. The root itself doubles as contentView.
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

public final class DialogUserSignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that bind stores in
   * contentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCenterBtnBase;

  @NonNull
  public final CardView cardNormalBase;

  /**
   * Not found by ID: bind casts the root into this field, so contentView and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentView;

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
  public final RoundImageView imgInSideBase;

  @NonNull
  public final RoundImageView imgOutSideBase;

  @NonNull
  public final ImageView imgTitleBgBase;

  @NonNull
  public final LinearLayout lytSignDailyBottom;

  @NonNull
  public final LinearLayout lytSignDailyBottomStart;

  @NonNull
  public final LinearLayout lytSignDailyTop;

  @NonNull
  public final MoreLayerTextView moreLayerCenterTxtBase;

  @NonNull
  public final TextView txtTitleBase;

  /**
   * Private, so bind is the only way to build an instance; the views are stored unchecked, since
   * bind has already rejected any null.
   */
  private DialogUserSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCenterBtnBase, @NonNull CardView cardNormalBase,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout fytCenterBtnBase,
      @NonNull FrameLayout fytCenterTxtBase, @NonNull FrameLayout fytNormalBase,
      @NonNull Space guideCenterBaseTxt, @NonNull Space guideCloseEnd, @NonNull Space guideTitleBase,
      @NonNull RoundImageView imgInSideBase, @NonNull RoundImageView imgOutSideBase,
      @NonNull ImageView imgTitleBgBase, @NonNull LinearLayout lytSignDailyBottom,
      @NonNull LinearLayout lytSignDailyBottomStart, @NonNull LinearLayout lytSignDailyTop,
      @NonNull MoreLayerTextView moreLayerCenterTxtBase, @NonNull TextView txtTitleBase) {
    this.rootView = rootView;
    this.cardCenterBtnBase = cardCenterBtnBase;
    this.cardNormalBase = cardNormalBase;
    this.contentView = contentView;
    this.fytCenterBtnBase = fytCenterBtnBase;
    this.fytCenterTxtBase = fytCenterTxtBase;
    this.fytNormalBase = fytNormalBase;
    this.guideCenterBaseTxt = guideCenterBaseTxt;
    this.guideCloseEnd = guideCloseEnd;
    this.guideTitleBase = guideTitleBase;
    this.imgInSideBase = imgInSideBase;
    this.imgOutSideBase = imgOutSideBase;
    this.imgTitleBgBase = imgTitleBgBase;
    this.lytSignDailyBottom = lytSignDailyBottom;
    this.lytSignDailyBottomStart = lytSignDailyBottomStart;
    this.lytSignDailyTop = lytSignDailyTop;
    this.moreLayerCenterTxtBase = moreLayerCenterTxtBase;
    this.txtTitleBase = txtTitleBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static DialogUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params that suit
    // it.
    View root = inflater.inflate(R.layout.dialog_user_sign, parent, false);
    // Attaching by hand gives the same result as letting the inflater attach; parent must be
    // non-null here or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from dialog_user_sign, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static DialogUserSignBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error names exactly the view that
    // was missing.
    int id;
    // A failed lookup breaks out of this labelled block, skips construction and falls through to
    // the throw below; only a complete set of views reaches the return.
    missingId: {
      // Each step sets id before its lookup; reordering a pair would make the error report the
      // wrong name. findChildViewById searches the root's descendants.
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

      // This cast cannot break to missingId, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException rather than as the missing-view error.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.lyt_sign_daily_bottom;
      LinearLayout lytSignDailyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyBottom == null) {
        break missingId;
      }

      id = R.id.lyt_sign_daily_bottom_start;
      LinearLayout lytSignDailyBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyBottomStart == null) {
        break missingId;
      }

      id = R.id.lyt_sign_daily_top;
      LinearLayout lytSignDailyTop = ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyTop == null) {
        break missingId;
      }

      id = R.id.more_layer_center_txt_base;
      MoreLayerTextView moreLayerCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.txt_title_base;
      TextView txtTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBase == null) {
        break missingId;
      }

      return new DialogUserSignBinding((ConstraintLayout) rootView, cardCenterBtnBase,
          cardNormalBase, contentView, fytCenterBtnBase, fytCenterTxtBase, fytNormalBase,
          guideCenterBaseTxt, guideCloseEnd, guideTitleBase, imgInSideBase, imgOutSideBase,
          imgTitleBgBase, lytSignDailyBottom, lytSignDailyBottomStart, lytSignDailyTop,
          moreLayerCenterTxtBase, txtTitleBase);
    }
    // Reached only through a break. Example: if every view exists except lyt_sign_daily_top, id
    // still holds R.id.lyt_sign_daily_top, and getResourceName yields a name of the form
    // package:id/lyt_sign_daily_top for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
