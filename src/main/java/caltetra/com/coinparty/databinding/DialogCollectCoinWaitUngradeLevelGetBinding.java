/*
 * Binds one dialog layout to typed view references: inflate turns the layout resource into a view
 * tree, bind looks up seventeen child views by id under that tree, and the private constructor
 * stores them beside the ConstraintLayout root. Callers either inflate afresh or call bind on a
 * tree they already hold, and both paths end in bind, so every instance has all seventeen
 * references set. A layout lacking any of these ids makes bind throw rather than return a partly
 * filled object.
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

/**
 * Instances can only come from bind, so holding one means every lookup below succeeded with the
 * expected type.
 */
public final class DialogCollectCoinWaitUngradeLevelGetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBgEnd;

  @NonNull
  public final Guideline guideBgStart;

  @NonNull
  public final Guideline guideBtnEnd;

  @NonNull
  public final Guideline guideBtnStart;

  @NonNull
  public final Guideline guideBtnTop;

  /**
   * Declared as a Space even though its neighbours are Guidelines, so the view at guide_cancel
   * must really be a Space or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Space guideCancel;

  @NonNull
  public final Guideline guideContentBottom;

  @NonNull
  public final Guideline guideContentEnd;

  @NonNull
  public final Guideline guideContentStart;

  @NonNull
  public final Guideline guideContentTop;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final TextView txtCoinAll;

  @NonNull
  public final TextView txtCoinAllUnit;

  @NonNull
  public final TextView txtCoinOther;

  @NonNull
  public final TextView txtGo;

  private DialogCollectCoinWaitUngradeLevelGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBgEnd, @NonNull Guideline guideBgStart,
      @NonNull Guideline guideBtnEnd, @NonNull Guideline guideBtnStart,
      @NonNull Guideline guideBtnTop, @NonNull Space guideCancel,
      @NonNull Guideline guideContentBottom, @NonNull Guideline guideContentEnd,
      @NonNull Guideline guideContentStart, @NonNull Guideline guideContentTop,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgGo,
      @NonNull TextView txtCoinAll, @NonNull TextView txtCoinAllUnit,
      @NonNull TextView txtCoinOther, @NonNull TextView txtGo) {
    this.rootView = rootView;
    this.guideBgEnd = guideBgEnd;
    this.guideBgStart = guideBgStart;
    this.guideBtnEnd = guideBtnEnd;
    this.guideBtnStart = guideBtnStart;
    this.guideBtnTop = guideBtnTop;
    this.guideCancel = guideCancel;
    this.guideContentBottom = guideContentBottom;
    this.guideContentEnd = guideContentEnd;
    this.guideContentStart = guideContentStart;
    this.guideContentTop = guideContentTop;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgGo = imgGo;
    this.txtCoinAll = txtCoinAll;
    this.txtCoinAllUnit = txtCoinAllUnit;
    this.txtCoinOther = txtCoinOther;
    this.txtGo = txtGo;
  }

  /**
   * Returns the same root view that was passed to bind, with no copy and no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied until the root is added somewhere.
   */
  @NonNull
  public static DialogCollectCoinWaitUngradeLevelGetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced in that case.
   */
  @NonNull
  public static DialogCollectCoinWaitUngradeLevelGetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller wants attaching, because the inflater would
    // otherwise return the parent, and bind needs the layout's own root; the parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_collect_coin_wait_ungrade_level_get, parent, false);
    // Attaching happens by hand after inflation, so the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so only one missing id is ever
   * reported even if several are absent.
   */
  @NonNull
  public static DialogCollectCoinWaitUngradeLevelGetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the throw below,
    // with id still holding the lookup that failed.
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

      id = R.id.guide_btn_end;
      Guideline guideBtnEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnEnd == null) {
        break missingId;
      }

      id = R.id.guide_btn_start;
      Guideline guideBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnStart == null) {
        break missingId;
      }

      id = R.id.guide_btn_top;
      Guideline guideBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnTop == null) {
        break missingId;
      }

      id = R.id.guide_cancel;
      Space guideCancel = ViewBindings.findChildViewById(rootView, id);
      if (guideCancel == null) {
        break missingId;
      }

      id = R.id.guide_content_bottom;
      Guideline guideContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideContentBottom == null) {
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

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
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

      id = R.id.txt_coin_other;
      TextView txtCoinOther = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinOther == null) {
        break missingId;
      }

      id = R.id.txt_go;
      TextView txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly, so a layout whose root is not
      // a ConstraintLayout throws ClassCastException here.
      return new DialogCollectCoinWaitUngradeLevelGetBinding((ConstraintLayout) rootView,
          guideBgEnd, guideBgStart, guideBtnEnd, guideBtnStart, guideBtnTop, guideCancel,
          guideContentBottom, guideContentEnd, guideContentStart, guideContentTop, imgBg, imgClose,
          imgGo, txtCoinAll, txtCoinAllUnit, txtCoinOther, txtGo);
    }
    // Example: if every view but txt_go is present, sixteen lookups pass, id holds R.id.txt_go,
    // and the message ends with id/txt_go as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
