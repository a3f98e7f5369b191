/*
 * Binds the new-user tip layout, whose root is a LinearLayout, to four typed child views held in
 * final public fields. Either inflate method inflates R.layout.layout_new_user_tip and passes the
 * root to bind. bind looks up each child by id and either builds the binding or throws with the
 * name of the first id it could not find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class LayoutNewUserTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBottomTip;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView ivTopTip;

  @NonNull
  public final LinearLayout llHandDown;

  private LayoutNewUserTipBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBottomTip,
      @NonNull ImageView ivHand, @NonNull TextView ivTopTip, @NonNull LinearLayout llHandDown) {
    this.rootView = rootView;
    this.ivBottomTip = ivBottomTip;
    this.ivHand = ivHand;
    this.ivTopTip = ivTopTip;
    this.llHandDown = llHandDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is iv_bottom_tip, iv_hand, iv_top_tip, ll_hand_down; with both iv_hand and
    // ll_hand_down missing, only iv_hand is reported.
    missingId: {
      id = R.id.iv_bottom_tip;
      TextView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      TextView ivTopTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.ll_hand_down;
      LinearLayout llHandDown = ViewBindings.findChildViewById(rootView, id);
      if (llHandDown == null) {
        break missingId;
      }

      // All four children were found by this point; the root cast throws a ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutNewUserTipBinding((LinearLayout) rootView, ivBottomTip, ivHand, ivTopTip,
          llHandDown);
    }
    // The name is only resolved on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
