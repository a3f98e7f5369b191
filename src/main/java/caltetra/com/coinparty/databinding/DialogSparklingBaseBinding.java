/*
 * Exposes the views of the dialog_sparkling_base layout as fields: a nested ConstraintLayout and
 * FrameLayout, a Space, four ImageViews and three TextViews, all under a ConstraintLayout root.
 * inflate produces the view tree and hands the root to bind, which finds the ten children in
 * sequence and records each ID it tries so a failure can be reported by name. A binding is
 * constructed only once every lookup has returned a view, so no field is null after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogSparklingBaseBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; cytBaseContent below is a separate ConstraintLayout inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cytBaseContent;

  /**
   * flBaseContent is a FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout flBaseContent;

  /**
   * guideTitle is a Space, a view that takes part in layout without drawing anything, yet it is
   * still required: bind throws if it is absent.
   */
  @NonNull
  public final Space guideTitle;

  @NonNull
  public final ImageView imgBaseBg;

  @NonNull
  public final ImageView imgBaseCenter;

  @NonNull
  public final ImageView imgBaseGradient;

  @NonNull
  public final ImageView imgBaseTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView txtBaseCenter;

  private DialogSparklingBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytBaseContent, @NonNull FrameLayout flBaseContent,
      @NonNull Space guideTitle, @NonNull ImageView imgBaseBg,
      @NonNull ImageView imgBaseCenter, @NonNull ImageView imgBaseGradient,
      @NonNull ImageView imgBaseTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView txtBaseCenter) {
    this.rootView = rootView;
    this.cytBaseContent = cytBaseContent;
    this.flBaseContent = flBaseContent;
    this.guideTitle = guideTitle;
    this.imgBaseBg = imgBaseBg;
    this.imgBaseCenter = imgBaseCenter;
    this.imgBaseGradient = imgBaseGradient;
    this.imgBaseTitle = imgBaseTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.txtBaseCenter = txtBaseCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSparklingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSparklingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; when attachToParent is true the view is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sparkling_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSparklingBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ten lookups run in fixed order; for example, if only tv_right is missing, the first eight
      // succeed, id becomes R.id.tv_right, the break skips txt_base_center, and the exception
      // names tv_right.
      id = R.id.cyt_base_content;
      ConstraintLayout cytBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (cytBaseContent == null) {
        break missingId;
      }

      id = R.id.fl_base_content;
      FrameLayout flBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (flBaseContent == null) {
        break missingId;
      }

      id = R.id.guide_title;
      Space guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.img_base_bg;
      ImageView imgBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseBg == null) {
        break missingId;
      }

      id = R.id.img_base_center;
      ImageView imgBaseCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseCenter == null) {
        break missingId;
      }

      id = R.id.img_base_gradient;
      ImageView imgBaseGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseGradient == null) {
        break missingId;
      }

      id = R.id.img_base_title;
      ImageView imgBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.txt_base_center;
      TextView txtBaseCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseCenter == null) {
        break missingId;
      }

      // The cast requires the root element of dialog_sparkling_base to be a ConstraintLayout.
      return new DialogSparklingBaseBinding((ConstraintLayout) rootView, cytBaseContent,
          flBaseContent, guideTitle, imgBaseBg, imgBaseCenter, imgBaseGradient, imgBaseTitle,
          tvLeft, tvRight, txtBaseCenter);
    }
    // id still holds the ID whose lookup returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
