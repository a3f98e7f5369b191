/*
 * Binds the dialog_card_exchange layout. Its FrameLayout root nests two ConstraintLayouts, two
 * FrameLayouts, two Guidelines, an order image, two texts and a CommonShapeTextView tip.
 * Construction always goes through bind: the inflate overloads inflate the XML and pass its root
 * on, and bind looks up the ten children in declaration order. Only when all ten are present does
 * bind call the private constructor. The resulting object never changes and exposes the views as
 * public final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

/**
 * Every public field is non-null for the whole life of the instance, because bind aborts before
 * construction when any lookup fails.
 */
public final class DialogCardExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final FrameLayout fyt;

  @NonNull
  public final FrameLayout fytOrder;

  /**
   * Guidelines are ConstraintLayout helpers that take no visible space. They are held here like
   * any other view, and their positions can be changed at runtime through Guideline methods such
   * as setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideContentX0;

  @NonNull
  public final Guideline guideContentX1;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final CommonShapeTextView txtTip;

  /**
   * Ten view parameters, several of which share a type (two ConstraintLayouts, two FrameLayouts,
   * two Guidelines, two TextViews). The compiler cannot catch two of them swapped.
   */
  private DialogCardExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cytContainer, @NonNull ConstraintLayout cytContent,
      @NonNull FrameLayout fyt, @NonNull FrameLayout fytOrder, @NonNull Guideline guideContentX0,
      @NonNull Guideline guideContentX1, @NonNull ImageView imgOrder, @NonNull TextView txtContent,
      @NonNull TextView txtOrder, @NonNull CommonShapeTextView txtTip) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.cytContent = cytContent;
    this.fyt = fyt;
    this.fytOrder = fytOrder;
    this.guideContentX0 = guideContentX0;
    this.guideContentX1 = guideContentX1;
    this.imgOrder = imgOrder;
    this.txtContent = txtContent;
    this.txtOrder = txtOrder;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent-derived layout params until the caller adds
    // it to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below, so the binding's
    // root is always the inflated FrameLayout.
    View root = inflater.inflate(R.layout.dialog_card_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardExchangeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cyt_container;
      ConstraintLayout cytContainer = ViewBindings.findChildViewById(rootView, id);
      if (cytContainer == null) {
        break missingId;
      }

      id = R.id.cyt_content;
      ConstraintLayout cytContent = ViewBindings.findChildViewById(rootView, id);
      if (cytContent == null) {
        break missingId;
      }

      id = R.id.fyt;
      FrameLayout fyt = ViewBindings.findChildViewById(rootView, id);
      if (fyt == null) {
        break missingId;
      }

      id = R.id.fyt_order;
      FrameLayout fytOrder = ViewBindings.findChildViewById(rootView, id);
      if (fytOrder == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this ID that is not a Guideline fails with ClassCastException instead of being reported as
      // missing.
      id = R.id.guide_content_x0;
      Guideline guideContentX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideContentX0 == null) {
        break missingId;
      }

      id = R.id.guide_content_x1;
      Guideline guideContentX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideContentX1 == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      CommonShapeTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping cytContainer and
      // cytContent, for example, would compile but bind the wrong views.
      return new DialogCardExchangeBinding((FrameLayout) rootView, cytContainer, cytContent, fyt,
          fytOrder, guideContentX0, guideContentX1, imgOrder, txtContent, txtOrder, txtTip);
    }
    // getResourceName turns the numeric ID back into its resource name, so a missing txt_tip is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
