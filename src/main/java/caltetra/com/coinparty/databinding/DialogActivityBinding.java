/*
 * Binds the dialog_activity layout to typed fields for its seven child views. inflate builds the
 * view tree and passes the root to bind, which finds each child by id in a fixed order. bind
 * either returns a binding with every field set or throws for the first id it cannot find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import caltetra.com.coinparty.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn; it is held here so callers can
   * reposition the constraints that depend on it.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Declared as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View guideSpace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lytNoDisplayedToday;

  @NonNull
  public final RecyclerView rcvIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private DialogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull View guideSpace, @NonNull ImageView ivClose,
      @NonNull LinearLayout lytNoDisplayedToday, @NonNull RecyclerView rcvIndicator,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideSpace = guideSpace;
    this.ivClose = ivClose;
    this.lytNoDisplayedToday = lytNoDisplayedToday;
    this.rcvIndicator = rcvIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // The first null lookup breaks out with id left on the failing child. For example, a missing
    // iv_close skips the checks for lyt_no_displayed_today, rcv_indicator and view_pager2, so it
    // is reported even if those are missing too.
    missingId: {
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

      id = R.id.guide_space;
      View guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lyt_no_displayed_today;
      LinearLayout lytNoDisplayedToday = ViewBindings.findChildViewById(rootView, id);
      if (lytNoDisplayedToday == null) {
        break missingId;
      }

      id = R.id.rcv_indicator;
      RecyclerView rcvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rcvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new DialogActivityBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          guideSpace, ivClose, lytNoDisplayedToday, rcvIndicator, viewPager2);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
