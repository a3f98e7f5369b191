/*
 * Wraps the activity_puzzle layout, whose root is a FrameLayout, in an object of final fields, one
 * for each id'd child view that this class requires. Both inflate overloads end in bind, the only
 * path to an instance. bind resolves each id in turn with ViewBindings.findChildViewById and
 * leaves its labelled block at the first absent view. It then reports that view's resource name in
 * a NullPointerException. The object only holds references: it sets no text, adapters, listeners
 * or visibility on them. Callers configure the returned views after binding.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

/**
 * Instances are immutable; rebinding a fresh view tree requires a new call to bind rather than
 * updating fields.
 */
public final class ActivityPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cytDevilMine;

  @NonNull
  public final FrameLayout cytPushMine;

  @NonNull
  public final ConstraintLayout cytTop;

  @NonNull
  public final ConstraintLayout cytTopContent;

  @NonNull
  public final LinearLayout faqDevil;

  @NonNull
  public final LinearLayout faqPush;

  @NonNull
  public final FrameLayout fytContent;

  @NonNull
  public final FrameLayout fytTabDevil;

  @NonNull
  public final FrameLayout fytTabPush;

  /**
   * The Guideline fields hold ConstraintLayout guideline views. Their ids must resolve to
   * Guideline objects, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Guideline guideDateX0;

  @NonNull
  public final Guideline guideDateX1;

  @NonNull
  public final Guideline guideDateY0;

  @NonNull
  public final Guideline guideDateY1;

  /**
   * Unlike the other guide fields, this one is typed as a plain View, so any view class carrying
   * guide_flower_y is accepted by bind.
   */
  @NonNull
  public final View guideFlowerY;

  @NonNull
  public final Guideline guideTabX0;

  @NonNull
  public final Guideline guideTabX1;

  @NonNull
  public final Guideline guideTabY0;

  @NonNull
  public final ImageView imgDevilNormal;

  @NonNull
  public final ImageView imgDevilSelect;

  @NonNull
  public final ImageView imgFaqDevil;

  @NonNull
  public final ImageView imgFaqPush;

  @NonNull
  public final ImageView imgPushNormal;

  @NonNull
  public final ImageView imgPushSelect;

  @NonNull
  public final ImageView imgTabBg;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout lytBoxReward;

  @NonNull
  public final LinearLayout lytDevil;

  @NonNull
  public final FrameLayout lytFaq;

  @NonNull
  public final LinearLayout lytPush;

  /**
   * The four RecyclerView fields are returned without an adapter or layout manager set by this
   * class; callers must attach both before anything is shown.
   */
  @NonNull
  public final RecyclerView rcvDevil;

  @NonNull
  public final RecyclerView rcvDevilMine;

  @NonNull
  public final RecyclerView rcvPush;

  @NonNull
  public final RecyclerView rcvPushMine;

  /**
   * This field and txtFaq use the project's CommonShapeTextView type. The layout element with each
   * of these ids must be that class or a subclass of it, or binding fails when the lookup result
   * is assigned.
   */
  @NonNull
  public final CommonShapeTextView txtBoxReward;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDevilMine;

  @NonNull
  public final CommonShapeTextView txtFaq;

  @NonNull
  public final TextView txtPushMine;

  @NonNull
  public final TextView txtTipDevil;

  @NonNull
  public final TextView txtTipPush;

  /**
   * The type is ImageView despite the view prefix, and bind enforces ImageView for
   * view_back_pressed.
   */
  @NonNull
  public final ImageView viewBackPressed;

  /**
   * Many neighbouring parameters share a type, such as the Guideline, ImageView and RecyclerView
   * runs. The compiler would not catch swapped arguments, so the call in bind must keep exactly
   * this order.
   */
  private ActivityPuzzleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cytDevilMine,
      @NonNull FrameLayout cytPushMine, @NonNull ConstraintLayout cytTop,
      @NonNull ConstraintLayout cytTopContent, @NonNull LinearLayout faqDevil,
      @NonNull LinearLayout faqPush, @NonNull FrameLayout fytContent,
      @NonNull FrameLayout fytTabDevil, @NonNull FrameLayout fytTabPush,
      @NonNull Guideline guideDateX0, @NonNull Guideline guideDateX1, @NonNull Guideline guideDateY0,
      @NonNull Guideline guideDateY1, @NonNull View guideFlowerY, @NonNull Guideline guideTabX0,
      @NonNull Guideline guideTabX1, @NonNull Guideline guideTabY0,
      @NonNull ImageView imgDevilNormal, @NonNull ImageView imgDevilSelect,
      @NonNull ImageView imgFaqDevil, @NonNull ImageView imgFaqPush,
      @NonNull ImageView imgPushNormal, @NonNull ImageView imgPushSelect,
      @NonNull ImageView imgTabBg, @NonNull ImageView imgTop, @NonNull FrameLayout lytBoxReward,
      @NonNull LinearLayout lytDevil, @NonNull FrameLayout lytFaq, @NonNull LinearLayout lytPush,
      @NonNull RecyclerView rcvDevil, @NonNull RecyclerView rcvDevilMine,
      @NonNull RecyclerView rcvPush, @NonNull RecyclerView rcvPushMine,
      @NonNull CommonShapeTextView txtBoxReward, @NonNull TextView txtDate,
      @NonNull TextView txtDevilMine, @NonNull CommonShapeTextView txtFaq,
      @NonNull TextView txtPushMine, @NonNull TextView txtTipDevil, @NonNull TextView txtTipPush,
      @NonNull ImageView viewBackPressed) {
    // Each constructor argument is stored once in a final field. Nothing here checks for null;
    // that check happens in bind before construction.
    this.rootView = rootView;
    this.cytDevilMine = cytDevilMine;
    this.cytPushMine = cytPushMine;
    this.cytTop = cytTop;
    this.cytTopContent = cytTopContent;
    this.faqDevil = faqDevil;
    this.faqPush = faqPush;
    this.fytContent = fytContent;
    this.fytTabDevil = fytTabDevil;
    this.fytTabPush = fytTabPush;
    this.guideDateX0 = guideDateX0;
    this.guideDateX1 = guideDateX1;
    this.guideDateY0 = guideDateY0;
    this.guideDateY1 = guideDateY1;
    this.guideFlowerY = guideFlowerY;
    this.guideTabX0 = guideTabX0;
    this.guideTabX1 = guideTabX1;
    this.guideTabY0 = guideTabY0;
    this.imgDevilNormal = imgDevilNormal;
    this.imgDevilSelect = imgDevilSelect;
    this.imgFaqDevil = imgFaqDevil;
    this.imgFaqPush = imgFaqPush;
    this.imgPushNormal = imgPushNormal;
    this.imgPushSelect = imgPushSelect;
    this.imgTabBg = imgTabBg;
    this.imgTop = imgTop;
    this.lytBoxReward = lytBoxReward;
    this.lytDevil = lytDevil;
    this.lytFaq = lytFaq;
    this.lytPush = lytPush;
    this.rcvDevil = rcvDevil;
    this.rcvDevilMine = rcvDevilMine;
    this.rcvPush = rcvPush;
    this.rcvPushMine = rcvPushMine;
    this.txtBoxReward = txtBoxReward;
    this.txtDate = txtDate;
    this.txtDevilMine = txtDevilMine;
    this.txtFaq = txtFaq;
    this.txtPushMine = txtPushMine;
    this.txtTipDevil = txtTipDevil;
    this.txtTipPush = txtTipPush;
    this.viewBackPressed = viewBackPressed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the FrameLayout root itself, which
    // bind casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for all failed lookups. Each assignment to id comes
    // just before its lookup, so the code after the block can name the exact view that was
    // missing.
    missingId: {
      id = R.id.cyt_devil_mine;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared local type on assignment, so a view of another class with this id throws a
      // ClassCastException.
      FrameLayout cytDevilMine = ViewBindings.findChildViewById(rootView, id);
      if (cytDevilMine == null) {
        break missingId;
      }

      id = R.id.cyt_push_mine;
      FrameLayout cytPushMine = ViewBindings.findChildViewById(rootView, id);
      if (cytPushMine == null) {
        break missingId;
      }

      id = R.id.cyt_top;
      ConstraintLayout cytTop = ViewBindings.findChildViewById(rootView, id);
      if (cytTop == null) {
        break missingId;
      }

      id = R.id.cyt_top_content;
      ConstraintLayout cytTopContent = ViewBindings.findChildViewById(rootView, id);
      if (cytTopContent == null) {
        break missingId;
      }

      id = R.id.faq_devil;
      LinearLayout faqDevil = ViewBindings.findChildViewById(rootView, id);
      if (faqDevil == null) {
        break missingId;
      }

      id = R.id.faq_push;
      LinearLayout faqPush = ViewBindings.findChildViewById(rootView, id);
      if (faqPush == null) {
        break missingId;
      }

      id = R.id.fyt_content;
      FrameLayout fytContent = ViewBindings.findChildViewById(rootView, id);
      if (fytContent == null) {
        break missingId;
      }

      id = R.id.fyt_tab_devil;
      FrameLayout fytTabDevil = ViewBindings.findChildViewById(rootView, id);
      if (fytTabDevil == null) {
        break missingId;
      }

      id = R.id.fyt_tab_push;
      FrameLayout fytTabPush = ViewBindings.findChildViewById(rootView, id);
      if (fytTabPush == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields. If several views are missing,
      // only the first in this order, for example guide_date_x0 before guide_tab_x0, is reported.
      id = R.id.guide_date_x0;
      Guideline guideDateX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideDateX0 == null) {
        break missingId;
      }

      id = R.id.guide_date_x1;
      Guideline guideDateX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideDateX1 == null) {
        break missingId;
      }

      id = R.id.guide_date_y0;
      Guideline guideDateY0 = ViewBindings.findChildViewById(rootView, id);
      if (guideDateY0 == null) {
        break missingId;
      }

      id = R.id.guide_date_y1;
      Guideline guideDateY1 = ViewBindings.findChildViewById(rootView, id);
      if (guideDateY1 == null) {
        break missingId;
      }

      // The check here is only for presence; any View subclass with this id passes.
      id = R.id.guide_flower_y;
      View guideFlowerY = ViewBindings.findChildViewById(rootView, id);
      if (guideFlowerY == null) {
        break missingId;
      }

      id = R.id.guide_tab_x0;
      Guideline guideTabX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideTabX0 == null) {
        break missingId;
      }

      id = R.id.guide_tab_x1;
      Guideline guideTabX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTabX1 == null) {
        break missingId;
      }

      id = R.id.guide_tab_y0;
      Guideline guideTabY0 = ViewBindings.findChildViewById(rootView, id);
      if (guideTabY0 == null) {
        break missingId;
      }

      // Each image must be present even if the screen shows only one of a normal/select pair at a
      // time; a layout without either id fails binding.
      id = R.id.img_devil_normal;
      ImageView imgDevilNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgDevilNormal == null) {
        break missingId;
      }

      id = R.id.img_devil_select;
      ImageView imgDevilSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDevilSelect == null) {
        break missingId;
      }

      id = R.id.img_faq_devil;
      ImageView imgFaqDevil = ViewBindings.findChildViewById(rootView, id);
      if (imgFaqDevil == null) {
        break missingId;
      }

      id = R.id.img_faq_push;
      ImageView imgFaqPush = ViewBindings.findChildViewById(rootView, id);
      if (imgFaqPush == null) {
        break missingId;
      }

      id = R.id.img_push_normal;
      ImageView imgPushNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgPushNormal == null) {
        break missingId;
      }

      id = R.id.img_push_select;
      ImageView imgPushSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgPushSelect == null) {
        break missingId;
      }

      id = R.id.img_tab_bg;
      ImageView imgTabBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTabBg == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lyt_box_reward;
      FrameLayout lytBoxReward = ViewBindings.findChildViewById(rootView, id);
      if (lytBoxReward == null) {
        break missingId;
      }

      id = R.id.lyt_devil;
      LinearLayout lytDevil = ViewBindings.findChildViewById(rootView, id);
      if (lytDevil == null) {
        break missingId;
      }

      id = R.id.lyt_faq;
      FrameLayout lytFaq = ViewBindings.findChildViewById(rootView, id);
      if (lytFaq == null) {
        break missingId;
      }

      id = R.id.lyt_push;
      LinearLayout lytPush = ViewBindings.findChildViewById(rootView, id);
      if (lytPush == null) {
        break missingId;
      }

      // List containers are found the same way as plain views; their contents are not inspected.
      id = R.id.rcv_devil;
      RecyclerView rcvDevil = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevil == null) {
        break missingId;
      }

      id = R.id.rcv_devil_mine;
      RecyclerView rcvDevilMine = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevilMine == null) {
        break missingId;
      }

      id = R.id.rcv_push;
      RecyclerView rcvPush = ViewBindings.findChildViewById(rootView, id);
      if (rcvPush == null) {
        break missingId;
      }

      id = R.id.rcv_push_mine;
      RecyclerView rcvPushMine = ViewBindings.findChildViewById(rootView, id);
      if (rcvPushMine == null) {
        break missingId;
      }

      id = R.id.txt_box_reward;
      // The assignment target is CommonShapeTextView, so a plain TextView with txt_box_reward
      // would fail with a ClassCastException rather than a null result.
      CommonShapeTextView txtBoxReward = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxReward == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_devil_mine;
      TextView txtDevilMine = ViewBindings.findChildViewById(rootView, id);
      if (txtDevilMine == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      CommonShapeTextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_push_mine;
      TextView txtPushMine = ViewBindings.findChildViewById(rootView, id);
      if (txtPushMine == null) {
        break missingId;
      }

      id = R.id.txt_tip_devil;
      TextView txtTipDevil = ViewBindings.findChildViewById(rootView, id);
      if (txtTipDevil == null) {
        break missingId;
      }

      id = R.id.txt_tip_push;
      TextView txtTipPush = ViewBindings.findChildViewById(rootView, id);
      if (txtTipPush == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.view_back_pressed;
      ImageView viewBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (viewBackPressed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type throws a
      // ClassCastException here, after all children were already found.
      return new ActivityPuzzleBinding((FrameLayout) rootView, cytDevilMine, cytPushMine, cytTop,
          cytTopContent, faqDevil, faqPush, fytContent, fytTabDevil, fytTabPush, guideDateX0,
          guideDateX1, guideDateY0, guideDateY1, guideFlowerY, guideTabX0, guideTabX1, guideTabY0,
          imgDevilNormal, imgDevilSelect, imgFaqDevil, imgFaqPush, imgPushNormal, imgPushSelect,
          imgTabBg, imgTop, lytBoxReward, lytDevil, lytFaq, lytPush, rcvDevil, rcvDevilMine,
          rcvPush, rcvPushMine, txtBoxReward, txtDate, txtDevilMine, txtFaq, txtPushMine,
          txtTipDevil, txtTipPush, viewBackPressed);
    }
    // id still holds the value set by the step that broke out, so the name belongs to the first
    // view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view instead of returning null, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
