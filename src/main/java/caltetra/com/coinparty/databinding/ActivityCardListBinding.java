/*
 * Gives typed access to the activity_card_list layout: lyt_tab, three MoreLayerTextView views and
 * a ViewPager under a LinearLayout root. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds the five children by id in a fixed order and throws on the first
 * one it cannot find, so a returned binding has no null fields.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ActivityCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytTab;

  @NonNull
  public final MoreLayerTextView moreLayerExpired;

  @NonNull
  public final MoreLayerTextView moreLayerUnused;

  @NonNull
  public final MoreLayerTextView moreLayerUsed;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after checking that each reference is non-null.
   */
  private ActivityCardListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytTab,
      @NonNull MoreLayerTextView moreLayerExpired, @NonNull MoreLayerTextView moreLayerUnused,
      @NonNull MoreLayerTextView moreLayerUsed, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lytTab = lytTab;
    this.moreLayerExpired = moreLayerExpired;
    this.moreLayerUnused = moreLayerUnused;
    this.moreLayerUsed = moreLayerUsed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent but attach false, so the layout params suit parent, then adds the view
   * itself only when asked. Passing true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the missing view.
      // Example: if lyt_tab and more_layer_expired are found but more_layer_unused is absent, the
      // block exits on the third step and the message names more_layer_unused.
      id = R.id.lyt_tab;
      LinearLayout lytTab = ViewBindings.findChildViewById(rootView, id);
      if (lytTab == null) {
        break missingId;
      }

      id = R.id.more_layer_expired;
      // The assignment casts to MoreLayerTextView, so a view of a different class under this id
      // throws ClassCastException instead of being reported as missing.
      MoreLayerTextView moreLayerExpired = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerExpired == null) {
        break missingId;
      }

      id = R.id.more_layer_unused;
      MoreLayerTextView moreLayerUnused = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerUnused == null) {
        break missingId;
      }

      id = R.id.more_layer_used;
      MoreLayerTextView moreLayerUsed = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerUsed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a wrong root
      // class shows up as ClassCastException here.
      return new ActivityCardListBinding((LinearLayout) rootView, lytTab, moreLayerExpired,
          moreLayerUnused, moreLayerUsed, viewPager);
    }
    // Turns the numeric id back into its resource name, so the error names the layout id and not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
