/*
 * Wires the dlg_doll_room_detail layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds a RoundImageView, a CommonShapeTextView and a TextView under that root
 * and keeps them together with the root, cast to ConstraintLayout. The first missing view stops
 * bind with a NullPointerException naming its id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class DlgDollRoomDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project widget. If the view under riv_pic is another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView rivPic;

  @NonNull
  public final CommonShapeTextView stvIntegralReward;

  @NonNull
  public final TextView tvTitle;

  private DlgDollRoomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivPic, @NonNull CommonShapeTextView stvIntegralReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rivPic = rivPic;
    this.stvIntegralReward = stvIntegralReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDollRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDollRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dlg_doll_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDollRoomDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.riv_pic;
      RoundImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.stv_integral_reward;
      CommonShapeTextView stvIntegralReward = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a ConstraintLayout.
      return new DlgDollRoomDetailBinding((ConstraintLayout) rootView, rivPic, stvIntegralReward,
          tvTitle);
    }
    // id still holds the lookup that failed. For example, with riv_pic and stv_integral_reward
    // found but tv_title absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
