/*
 * Provides typed access to the activity_game_push_link_list layout, holding its ConstraintLayout
 * root and eight child views located by ID. inflate builds the view tree and delegates to bind,
 * the only caller of the private constructor; bind can also wrap an existing tree. contentView and
 * getRoot() refer to the same root object. Any absent child stops bind with a NullPointerException
 * that names the ID.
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

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityGamePushLinkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAppTitle commonTitle;

  /**
   * Set from the root by cast, not by lookup, so it needs no ID check and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flQuickStart;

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
  public final TextView tvQuickStartName;

  /**
   * Private; reached only from bind after every child has been found.
   */
  private ActivityGamePushLinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAppTitle commonTitle, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flQuickStart, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull NestedScrollView mainContent, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rlCatchAnim, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.contentView = contentView;
    this.flQuickStart = flQuickStart;
    this.loadStatusLayout = loadStatusLayout;
    this.mainContent = mainContent;
    this.rcv = rcv;
    this.rlCatchAnim = rlCatchAnim;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvQuickStartName = tvQuickStartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePushLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and carries no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePushLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes the root's LayoutParams, and
    // the addView below does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_push_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePushLinkListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken by cast instead; id
      // keeps common_title's value here, and a non-ConstraintLayout root throws ClassCastException
      // before the later lookups.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_quick_start;
      FrameLayout flQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (flQuickStart == null) {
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

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view.
      return new ActivityGamePushLinkListBinding((ConstraintLayout) rootView, commonTitle,
          contentView, flQuickStart, loadStatusLayout, mainContent, rcv, rlCatchAnim,
          smartRefreshLayout, tvQuickStartName);
    }
    // If several views are missing, the first in lookup order wins, e.g. common_title before rcv;
    // the message reads like "Missing required view with ID: caltetra.com.coinparty:id/rcv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
