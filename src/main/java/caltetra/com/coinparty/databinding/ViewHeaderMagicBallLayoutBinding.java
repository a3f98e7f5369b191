/*
 * Gives typed, final access to the seventeen required children of the
 * view_header_magic_ball_layout resource. Either inflate overload creates the tree and hands it to
 * bind, which looks up each child by id in a fixed order and calls the private constructor only
 * when all were found. A missing child ends in an exception naming its resource, so no field is
 * ever null, and an instance holds nothing but these view references.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.weight.AvatarImageView;

public final class ViewHeaderMagicBallLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ConstraintLayout, so a layout with
   * another top element type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser1;

  @NonNull
  public final CircleImageView civUser2;

  @NonNull
  public final CircleImageView civUser3;

  @NonNull
  public final AvatarImageView civUserHeader;

  @NonNull
  public final CircleImageView civUserHeaderHolder;

  @NonNull
  public final FrameLayout flPlayTime;

  /**
   * A Space draws nothing, yet it is still required; deleting it from the layout makes bind fail.
   */
  @NonNull
  public final Space guideAvatarY;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llRoundPeople;

  @NonNull
  public final ProgressBar progressTime;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CommonShapeTextView stvNetState;

  @NonNull
  public final TextView tvLookUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, with views already checked for null. Argument order must match the
   * fields, because several parameters share a type and a swap would compile silently.
   */
  private ViewHeaderMagicBallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull AvatarImageView civUserHeader,
      @NonNull CircleImageView civUserHeaderHolder, @NonNull FrameLayout flPlayTime,
      @NonNull Space guideAvatarY, @NonNull ImageView ivClose, @NonNull ImageView ivUserLevel,
      @NonNull LinearLayout llRoundPeople, @NonNull ProgressBar progressTime,
      @NonNull RelativeLayout rlHeader, @NonNull CommonShapeTextView stvNetState,
      @NonNull TextView tvLookUser, @NonNull TextView tvName, @NonNull TextView tvPlayState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUserHeader = civUserHeader;
    this.civUserHeaderHolder = civUserHeaderHolder;
    this.flPlayTime = flPlayTime;
    this.guideAvatarY = guideAvatarY;
    this.ivClose = ivClose;
    this.ivUserLevel = ivUserLevel;
    this.llRoundPeople = llRoundPeople;
    this.progressTime = progressTime;
    this.rlHeader = rlHeader;
    this.stvNetState = stvNetState;
    this.tvLookUser = tvLookUser;
    this.tvName = tvName;
    this.tvPlayState = tvPlayState;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root instance every time, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout params from the XML are not resolved and the view
   * stays detached.
   */
  @NonNull
  public static ViewHeaderMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is always left to the addView call
    // below.
    View root = inflater.inflate(R.layout.view_header_magic_ball_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Each id is written to id just before its lookup, so after a break the variable names the first
   * missing view. A root that is not a ViewGroup has no children and fails at civ_user1.
   */
  @NonNull
  public static ViewHeaderMagicBallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.civ_user1;
      CircleImageView civUser1 = ViewBindings.findChildViewById(rootView, id);
      if (civUser1 == null) {
        break missingId;
      }

      id = R.id.civ_user2;
      CircleImageView civUser2 = ViewBindings.findChildViewById(rootView, id);
      if (civUser2 == null) {
        break missingId;
      }

      id = R.id.civ_user3;
      CircleImageView civUser3 = ViewBindings.findChildViewById(rootView, id);
      if (civUser3 == null) {
        break missingId;
      }

      id = R.id.civ_user_header;
      AvatarImageView civUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.civ_user_header_holder;
      CircleImageView civUserHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeaderHolder == null) {
        break missingId;
      }

      id = R.id.fl_play_time;
      FrameLayout flPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (flPlayTime == null) {
        break missingId;
      }

      id = R.id.guide_avatar_y;
      Space guideAvatarY = ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarY == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_round_people;
      LinearLayout llRoundPeople = ViewBindings.findChildViewById(rootView, id);
      if (llRoundPeople == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      CommonShapeTextView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.tv_look_user;
      TextView tvLookUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once every lookup returned a view; the root cast happens last, after all
      // children were found.
      return new ViewHeaderMagicBallLayoutBinding((ConstraintLayout) rootView, civUser1, civUser2,
          civUser3, civUserHeader, civUserHeaderHolder, flPlayTime, guideAvatarY, ivClose,
          ivUserLevel, llRoundPeople, progressTime, rlHeader, stvNetState, tvLookUser, tvName,
          tvPlayState, tvTime);
    }
    // getResourceName turns the id into a name such as package:id/tv_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
