/*
 * Binds the invite guide dialog layout, R.layout.dialog_invite_guide, to final typed fields. Both
 * inflate overloads end in bind, which checks six child ids in a fixed order and builds the
 * binding only if all of them are found. The first missing id ends the lookups, and bind throws
 * with that id's resource name. The root itself is held as a ConstraintLayout.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogInviteGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageView, so bind accepts riv_pic as an ImageView or any subclass.
   */
  @NonNull
  public final ImageView rivPic;

  @NonNull
  public final Space spaceBottom;

  /**
   * MoreLayerTextView comes from the app's widget package; a view of another class at tv_pos
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MoreLayerTextView tvPos;

  private DialogInviteGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivClose,
      @NonNull ImageView rivPic, @NonNull Space spaceBottom, @NonNull MoreLayerTextView tvPos) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivClose = ivClose;
    this.rivPic = rivPic;
    this.spaceBottom = spaceBottom;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the inflated view; attaching below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the first view not found.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      ImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      MoreLayerTextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogInviteGuideBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivClose, rivPic, spaceBottom, tvPos);
    }
    // With guide_left and guide_right found but iv_close absent, id is R.id.iv_close and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
