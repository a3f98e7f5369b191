/*
 * Holds typed references to the nine child views of the catched_doll_anima layout, whose root is a
 * FrameLayout. Callers either inflate the layout, optionally adding it to a parent, or hand an
 * existing tree to bind. Both paths end in bind, which resolves each id in turn and stops at the
 * first absent one. A successful bind yields a holder whose final fields point into that one tree.
 * A failed bind throws a NullPointerException carrying the missing id's resource name instead of
 * returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

public final class CatchedDollAnimaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civUser;

  /**
   * Found by its own id lookup, unlike the root, which bind only casts.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final GifImageView gifBg;

  @NonNull
  public final GifImageView gifTitle;

  @NonNull
  public final ImageView ivPushOnlineTip;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView stvContent;

  @NonNull
  public final TextView stvContentEnd;

  private CatchedDollAnimaBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civUser,
      @NonNull FrameLayout flContent, @NonNull GifImageView gifBg, @NonNull GifImageView gifTitle,
      @NonNull ImageView ivPushOnlineTip, @NonNull ImageView ivUserLevel,
      @NonNull LinearLayout llContent, @NonNull TextView stvContent,
      @NonNull TextView stvContentEnd) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.flContent = flContent;
    this.gifBg = gifBg;
    this.gifTitle = gifTitle;
    this.ivPushOnlineTip = ivPushOnlineTip;
    this.ivUserLevel = ivUserLevel;
    this.llContent = llContent;
    this.stvContent = stvContent;
    this.stvContentEnd = stvContentEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchedDollAnimaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchedDollAnimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so both branches go through the
    // same bind call. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.catched_doll_anima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchedDollAnimaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If gif_bg is absent, id is left at gif_bg and the remaining six
    // lookups are skipped.
    missingId: {
      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.gif_bg;
      GifImageView gifBg = ViewBindings.findChildViewById(rootView, id);
      if (gifBg == null) {
        break missingId;
      }

      id = R.id.gif_title;
      GifImageView gifTitle = ViewBindings.findChildViewById(rootView, id);
      if (gifTitle == null) {
        break missingId;
      }

      id = R.id.ivPushOnlineTip;
      ImageView ivPushOnlineTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPushOnlineTip == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.stv_content;
      TextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.stv_content_end;
      TextView stvContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (stvContentEnd == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A non-FrameLayout root with a
      // missing child still reports the missing id first; with every child present, it throws
      // ClassCastException.
      return new CatchedDollAnimaBinding((FrameLayout) rootView, civUser, flContent, gifBg, gifTitle,
          ivPushOnlineTip, ivUserLevel, llContent, stvContent, stvContentEnd);
    }
    // getResourceName maps the failed int id to its package:type/entry name so the exception
    // message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
