/*
 * Wraps one inflated item_level_room view tree, keeping its ConstraintLayout root private and
 * exposing six child views as typed public fields. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds each child by id and
 * builds an instance only if all six were found; otherwise it throws, naming the first missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemLevelRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNewTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMidPool;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoolNum;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemLevelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flNewTime,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llMidPool, @NonNull TextView tvName,
      @NonNull TextView tvPoolNum, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.flNewTime = flNewTime;
    this.ivIcon = ivIcon;
    this.llMidPool = llMidPool;
    this.tvName = tvName;
    this.tvPoolNum = tvPoolNum;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
    // the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With both ll_mid_pool and
      // tv_update_time absent, id holds R.id.ll_mid_pool at the break.
      id = R.id.fl_new_time;
      FrameLayout flNewTime = ViewBindings.findChildViewById(rootView, id);
      if (flNewTime == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_mid_pool;
      LinearLayout llMidPool = ViewBindings.findChildViewById(rootView, id);
      if (llMidPool == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pool_num;
      TextView tvPoolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNum == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemLevelRoomBinding((ConstraintLayout) rootView, flNewTime, ivIcon, llMidPool,
          tvName, tvPoolNum, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above, the message reads "Missing required view with ID:
    // caltetra.com.coinparty:id/ll_mid_pool".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
