/*
 * Gives typed access to the views of act_level_room_list, whose top element is a ConstraintLayout.
 * Both inflate variants create the layout and delegate to bind, which callers may also use on a
 * root they inflated themselves. bind resolves seven required children, among them the title bar,
 * a RecyclerView, its SmartRefreshLayout and a loading state layout, and builds the holder only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseLoadingRefreshLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActLevelRoomListBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the given root to that type. A different top
   * element makes bind throw a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAppTitle commonTitle;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final BaseLoadingRefreshLayout stateView;

  @NonNull
  public final TextView tvQuickStartName;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ActLevelRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAppTitle commonTitle, @NonNull FrameLayout flQuickStart,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlCatchAnim, @NonNull BaseLoadingRefreshLayout stateView,
      @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flQuickStart = flQuickStart;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlCatchAnim = rlCatchAnim;
    this.stateView = stateView;
    this.tvQuickStartName = tvQuickStartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLevelRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root comes back detached, and its XML
    // layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLevelRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens only through the explicit addView below.
    // Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.act_level_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLevelRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, and id is updated before each search, so a break leaves it
    // on the failing child. If both recyclerview and stateView are absent, recyclerview is the one
    // named.
    missingId: {
      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_quick_start;
      FrameLayout flQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (flQuickStart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.stateView;
      BaseLoadingRefreshLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      return new ActLevelRoomListBinding((ConstraintLayout) rootView, commonTitle, flQuickStart,
          recyclerview, refreshLayout, rlCatchAnim, stateView, tvQuickStartName);
    }
    // The numeric id is converted to its resource name for the message, so the error shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
