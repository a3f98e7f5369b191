/*
 * Binds the dialog_system_notice layout: its ConstraintLayout root plus a FrameLayout, a Space, a
 * Guideline, a close ImageView and a TextView. bind finds these five children by ID in order and
 * throws a NullPointerException naming the first one missing. inflate only builds the tree and
 * delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Space guideTitle;

  /**
   * A Guideline is a ConstraintLayout helper view; it is looked up and required like any drawn
   * view.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txt;

  private DialogSystemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull Space guideTitle, @NonNull Guideline guideTop,
      @NonNull ImageView imgClose, @NonNull TextView txt) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.guideTitle = guideTitle;
    this.guideTop = guideTop;
    this.imgClose = imgClose;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_system_notice, parent, false);
    // Adding by hand after inflating keeps bind's argument the layout root; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.guide_title;
      Space guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // guide_top is the third lookup; if it is missing, imgClose and txt are never searched and
      // the message names guide_top.
      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Constructed only after all five lookups return views; the cast fails if the layout root is
      // not a ConstraintLayout.
      return new DialogSystemNoticeBinding((ConstraintLayout) rootView, flContent, guideTitle,
          guideTop, imgClose, txt);
    }
    // Reached through a break alone, with id holding the ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
