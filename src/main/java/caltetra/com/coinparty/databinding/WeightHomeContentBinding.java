/*
 * Binds the weight_home_content layout, whose root is a FrameLayout, to typed fields for fourteen
 * children. Among them are two GifImageView views from the pl.droidsonroids.gif library, a
 * RoundImageView, a Guideline and several nested layouts. inflate loads the layout and passes its
 * root to bind, which looks up every child by id in a fixed order. bind builds the holder only
 * when all fourteen are found; the first missing one ends binding with a NullPointerException
 * naming its id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding for the {@code weight_home_content.xml} layout file.
 */
public final class WeightHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cytPush;

  @NonNull
  public final FrameLayout fytGo;

  @NonNull
  public final Guideline guideNameX;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final GifImageView imgContent;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final RoundImageView imgNormal;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPushTaskReward;

  @NonNull
  public final FrameLayout lytOnlineAvatar;

  @NonNull
  public final RelativeLayout lytOnlineAvatarGif;

  @NonNull
  public final LinearLayout lytOnlineContent;

  @NonNull
  public final TextView txtCount;

  /**
   * Called only by bind once all fourteen lookups have succeeded, so every field is set and
   * non-null.
   */
  private WeightHomeContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cytPush, @NonNull FrameLayout fytGo,
      @NonNull Guideline guideNameX, @NonNull ImageView imgBg, @NonNull GifImageView imgContent,
      @NonNull GifImageView imgGif, @NonNull ImageView imgName, @NonNull RoundImageView imgNormal,
      @NonNull ImageView ivNew, @NonNull ImageView ivPushTaskReward,
      @NonNull FrameLayout lytOnlineAvatar, @NonNull RelativeLayout lytOnlineAvatarGif,
      @NonNull LinearLayout lytOnlineContent, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.cytPush = cytPush;
    this.fytGo = fytGo;
    this.guideNameX = guideNameX;
    this.imgBg = imgBg;
    this.imgContent = imgContent;
    this.imgGif = imgGif;
    this.imgName = imgName;
    this.imgNormal = imgNormal;
    this.ivNew = ivNew;
    this.ivPushTaskReward = ivPushTaskReward;
    this.lytOnlineAvatar = lytOnlineAvatar;
    this.lytOnlineAvatarGif = lytOnlineAvatarGif;
    this.lytOnlineContent = lytOnlineContent;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WeightHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent, while keeping the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.weight_home_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHomeContentBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.cyt_push;
      ConstraintLayout cytPush = ViewBindings.findChildViewById(rootView, id);
      if (cytPush == null) {
        break missingId;
      }

      id = R.id.fyt_go;
      FrameLayout fytGo = ViewBindings.findChildViewById(rootView, id);
      if (fytGo == null) {
        break missingId;
      }

      id = R.id.guide_name_x;
      // A Guideline is found like any other view, so the layout must give it the guide_name_x id,
      // or binding stops here.
      Guideline guideNameX = ViewBindings.findChildViewById(rootView, id);
      if (guideNameX == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_content;
      // The typed assignment checks the class. The view under img_content must be a GifImageView
      // or a subclass, or bind throws ClassCastException instead of reporting a missing id.
      GifImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_gif;
      GifImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.imgNormal;
      RoundImageView imgNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgNormal == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_push_task_reward;
      ImageView ivPushTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (ivPushTaskReward == null) {
        break missingId;
      }

      id = R.id.lyt_online_avatar;
      FrameLayout lytOnlineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lytOnlineAvatar == null) {
        break missingId;
      }

      id = R.id.lyt_online_avatar_gif;
      RelativeLayout lytOnlineAvatarGif = ViewBindings.findChildViewById(rootView, id);
      if (lytOnlineAvatarGif == null) {
        break missingId;
      }

      id = R.id.lyt_online_content;
      LinearLayout lytOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (lytOnlineContent == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Reached only when all fourteen children exist; the cast throws ClassCastException unless
      // the root is a FrameLayout.
      return new WeightHomeContentBinding((FrameLayout) rootView, cytPush, fytGo, guideNameX, imgBg,
          imgContent, imgGif, imgName, imgNormal, ivNew, ivPushTaskReward, lytOnlineAvatar,
          lytOnlineAvatarGif, lytOnlineContent, txtCount);
    }
    // If cyt_push is the only missing view, the first check breaks with id still set to
    // R.id.cyt_push. The message names it, and the thirteen later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
