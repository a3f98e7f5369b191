/*
 * Binds the home user back dialog layout, R.layout.dialog_home_user_back, to final typed fields.
 * inflate builds the tree and passes its root to bind; bind checks thirteen child ids in order and
 * builds the binding only when all are found. On the first missing id, bind throws with that id's
 * resource name, so no partly filled binding is ever returned. contentView and the root are the
 * same ConstraintLayout.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogHomeUserBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, taken by cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A Space widget, which draws nothing and only occupies layout room.
   */
  @NonNull
  public final Space guideContentTop;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvGiftIntegral;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so bind accepts any view class at view_content and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewContent;

  private DialogHomeUserBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Space guideContentTop,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView imgTop,
      @NonNull ImageView ivAccept, @NonNull ImageView ivIntegral, @NonNull ImageView ivTicket,
      @NonNull LinearLayout llName, @NonNull Space spaceBottom, @NonNull TextView tvGiftIntegral,
      @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull View viewContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.guideContentTop = guideContentTop;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imgTop = imgTop;
    this.ivAccept = ivAccept;
    this.ivIntegral = ivIntegral;
    this.ivTicket = ivTicket;
    this.llName = llName;
    this.spaceBottom = spaceBottom;
    this.tvGiftIntegral = tvGiftIntegral;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeUserBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUserBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the call returns the inflated root; attaching, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_home_user_back, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUserBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // lookup runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // id is set before each search so that a break leaves it on the view that was not found.
      id = R.id.guide_content_top;
      Space guideContentTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTop == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // A child with this id that is not a LinearLayout throws ClassCastException at this
      // assignment rather than reaching the missing-view message.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_gift_integral;
      TextView tvGiftIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last required lookup; only after it succeeds can the constructor run.
      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // All fifteen constructor arguments are non-null at this point, which upholds the @NonNull
      // fields.
      return new DialogHomeUserBackBinding((ConstraintLayout) rootView, contentView,
          guideContentTop, guideLeft, guideRight, imgTop, ivAccept, ivIntegral, ivTicket, llName,
          spaceBottom, tvGiftIntegral, tvIntegral, tvName, viewContent);
    }
    // Converts the stored id to a resource name; with iv_ticket missing and every earlier view
    // found, the message names iv_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
