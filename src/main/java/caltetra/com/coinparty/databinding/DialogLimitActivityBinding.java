/*
 * Holds direct references to the views of the dialog_limit_activity layout so callers can use them
 * without repeated lookups. Either inflate overload creates the view tree and passes it to bind.
 * bind can also wrap a tree inflated elsewhere: it finds each required child by id and hands them
 * all to the private constructor. The root ConstraintLayout doubles as contentView, and every
 * field is final, so a binding always describes one fixed tree.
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

public final class DialogLimitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once in bind; unlike the other fields it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView rivPic;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGift;

  private DialogLimitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageView rivPic, @NonNull Space spaceBottom,
      @NonNull TextView tvGet, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.rivPic = rivPic;
    this.spaceBottom = spaceBottom;
    this.tvGet = tvGet;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the inflated root rather than parent, which bind needs; the attach is then
    // done by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_limit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Each lookup stores its id in id first, so when a child is missing the break leaves id
      // naming that child, and the first missing id in this order is the one reported.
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

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      return new DialogLimitActivityBinding((ConstraintLayout) rootView, contentView, guideLeft,
          guideRight, rivPic, spaceBottom, tvGet, tvGift);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing tv_get yields a name ending in id/tv_get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
