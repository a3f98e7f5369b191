/*
 * Binds the views of the act_new_user_video_player layout to typed public fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called on a root that was inflated elsewhere. It resolves each
 * required child by id and passes all of them to the private constructor, and the finished object
 * keeps only those final references.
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
import caltetra.com.coinparty.common.widget.video.OnlyContentVideoPlayer;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

/**
 * Use this class to access [ViewBinding] capability on a particular layout file {@link R.layout#act_new_user_video_player}.
 */
@SuppressWarnings("ALL")
public final class ActNewUserVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. In this layout it is the same object as
   * cytActivityContent, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cytActivityContent;

  @NonNull
  public final FrameLayout flPushOneHighlight;

  @NonNull
  public final FrameLayout flPushTenHighlight;

  @NonNull
  public final FrameLayout flWiperHighlight;

  @NonNull
  public final ImageView ivPushStartHighlight;

  @NonNull
  public final LinearLayout llPushOptHighlight;

  @NonNull
  public final FrameLayout llPushStartHighlight;

  @NonNull
  public final PushGuideShadowLayout shadowLayout;

  @NonNull
  public final TextView stvJump;

  @NonNull
  public final TextView tvOneAmountHighlight;

  @NonNull
  public final TextView tvPushAmountHighlight;

  @NonNull
  public final TextView tvTenAmountHighlight;

  @NonNull
  public final OnlyContentVideoPlayer videoView;

  @NonNull
  public final View viewShadowBg;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActNewUserVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytActivityContent, @NonNull FrameLayout flPushOneHighlight,
      @NonNull FrameLayout flPushTenHighlight, @NonNull FrameLayout flWiperHighlight,
      @NonNull ImageView ivPushStartHighlight, @NonNull LinearLayout llPushOptHighlight,
      @NonNull FrameLayout llPushStartHighlight, @NonNull PushGuideShadowLayout shadowLayout,
      @NonNull TextView stvJump, @NonNull TextView tvOneAmountHighlight,
      @NonNull TextView tvPushAmountHighlight, @NonNull TextView tvTenAmountHighlight,
      @NonNull OnlyContentVideoPlayer videoView, @NonNull View viewShadowBg) {
    this.rootView = rootView;
    this.cytActivityContent = cytActivityContent;
    this.flPushOneHighlight = flPushOneHighlight;
    this.flPushTenHighlight = flPushTenHighlight;
    this.flWiperHighlight = flWiperHighlight;
    this.ivPushStartHighlight = ivPushStartHighlight;
    this.llPushOptHighlight = llPushOptHighlight;
    this.llPushStartHighlight = llPushStartHighlight;
    this.shadowLayout = shadowLayout;
    this.stvJump = stvJump;
    this.tvOneAmountHighlight = tvOneAmountHighlight;
    this.tvPushAmountHighlight = tvPushAmountHighlight;
    this.tvTenAmountHighlight = tvTenAmountHighlight;
    this.videoView = videoView;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so nothing is attached and the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static ActNewUserVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewUserVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. With true, inflate would return parent
    // instead of the layout root, and bind would search the wrong view. Here parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.act_new_user_video_player, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child is required, and the first one absent aborts the bind with an exception.
   */
  @NonNull
  public static ActNewUserVideoPlayerBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child is checked.
    ConstraintLayout cytActivityContent = (ConstraintLayout) rootView;

    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming the
    // first view not found. For example, if fl_push_one_highlight exists but fl_push_ten_highlight
    // does not, id ends as R.id.fl_push_ten_highlight and no later ids are searched.
    missingId: {
      id = R.id.fl_push_one_highlight;
      FrameLayout flPushOneHighlight = ViewBindings.findChildViewById(rootView, id);
      if (flPushOneHighlight == null) {
        break missingId;
      }

      id = R.id.fl_push_ten_highlight;
      FrameLayout flPushTenHighlight = ViewBindings.findChildViewById(rootView, id);
      if (flPushTenHighlight == null) {
        break missingId;
      }

      id = R.id.fl_wiper_highlight;
      FrameLayout flWiperHighlight = ViewBindings.findChildViewById(rootView, id);
      if (flWiperHighlight == null) {
        break missingId;
      }

      id = R.id.iv_push_start_highlight;
      ImageView ivPushStartHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStartHighlight == null) {
        break missingId;
      }

      id = R.id.ll_push_opt_highlight;
      LinearLayout llPushOptHighlight = ViewBindings.findChildViewById(rootView, id);
      if (llPushOptHighlight == null) {
        break missingId;
      }

      id = R.id.ll_push_start_highlight;
      FrameLayout llPushStartHighlight = ViewBindings.findChildViewById(rootView, id);
      if (llPushStartHighlight == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      PushGuideShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.stv_jump;
      TextView stvJump = ViewBindings.findChildViewById(rootView, id);
      if (stvJump == null) {
        break missingId;
      }

      id = R.id.tv_one_amount_highlight;
      TextView tvOneAmountHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAmountHighlight == null) {
        break missingId;
      }

      id = R.id.tv_push_amount_highlight;
      TextView tvPushAmountHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAmountHighlight == null) {
        break missingId;
      }

      id = R.id.tv_ten_amount_highlight;
      TextView tvTenAmountHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvTenAmountHighlight == null) {
        break missingId;
      }

      id = R.id.videoView;
      OnlyContentVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      View viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again for the rootView
      // field.
      return new ActNewUserVideoPlayerBinding((ConstraintLayout) rootView, cytActivityContent,
          flPushOneHighlight, flPushTenHighlight, flWiperHighlight, ivPushStartHighlight,
          llPushOptHighlight, llPushStartHighlight, shadowLayout, stvJump, tvOneAmountHighlight,
          tvPushAmountHighlight, tvTenAmountHighlight, videoView, viewShadowBg);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
