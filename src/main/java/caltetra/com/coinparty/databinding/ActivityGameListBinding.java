/*
 * Gives typed access to the activity_game_list layout: a ConstraintLayout root plus eleven child
 * views found by ID, among them a refresh layout, a nested scroll view, a RecyclerView and a
 * load-status view. inflate creates the tree and passes it to bind, which performs the lookups and
 * alone calls the private constructor; bind also works on trees inflated elsewhere. The root is
 * exposed twice, as getRoot and as contentView, both pointing at the same object. A missing view
 * aborts bind with a NullPointerException naming its ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final CommonAppTitle commonTitle;

  /**
   * Not looked up by ID; bind sets it to the root itself, so it is always identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final FrameLayout flWxServices;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StrokeTextView tvGift;

  @NonNull
  public final TextView tvQuickStartName;

  private ActivityGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull CommonAppTitle commonTitle,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout flQuickStart,
      @NonNull FrameLayout flWxServices, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull NestedScrollView mainContent, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rlCatchAnim, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StrokeTextView tvGift, @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.commonTitle = commonTitle;
    this.contentView = contentView;
    this.flQuickStart = flQuickStart;
    this.flWxServices = flWxServices;
    this.loadStatusLayout = loadStatusLayout;
    this.mainContent = mainContent;
    this.rcv = rcv;
    this.rlCatchAnim = rlCatchAnim;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGift = tvGift;
    this.tvQuickStartName = tvQuickStartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): nothing is attached and the root gets no
    // parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies LayoutParams, and attachment happens
    // below. attachToParent true requires a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the throw after the block names the right
    // view.
    int id;
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Taken by cast rather than by findChildViewById, which looks only below the root and would
      // never return the root itself; id is not updated here, and a root that is not a
      // ConstraintLayout throws ClassCastException at this line, before the remaining lookups.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_quick_start;
      FrameLayout flQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (flQuickStart == null) {
        break missingId;
      }

      id = R.id.flWxServices;
      FrameLayout flWxServices = ViewBindings.findChildViewById(rootView, id);
      if (flWxServices == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvGift;
      StrokeTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      // The second cast repeats the one already made for contentView, so by here it cannot fail.
      return new ActivityGameListBinding((ConstraintLayout) rootView, civHeader, commonTitle,
          contentView, flQuickStart, flWxServices, loadStatusLayout, mainContent, rcv,
          rlCatchAnim, smartRefreshLayout, tvGift, tvQuickStartName);
    }
    // With the lookup order above, a layout lacking both civHeader and tvGift reports only
    // civHeader; the message reads like "Missing required view with ID:
    // caltetra.com.coinparty:id/civHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
