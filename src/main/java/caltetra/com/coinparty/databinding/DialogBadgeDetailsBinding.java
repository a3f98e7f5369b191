/*
 * Binds the dialog_badge_details layout's 16 child views, several of them project-specific widget
 * types, to typed fields. inflate builds the view tree and passes the root to bind. bind finds
 * each child by id in field order and builds the binding only once all of them are found,
 * otherwise it throws naming the first missing id. Callers get the root through getRoot and the
 * children through public final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.BadgeIndicatorView;
import caltetra.com.coinparty.common.widget.BadgeProgressView;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogBadgeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeIndicatorView badgeIndicator;

  @NonNull
  public final BadgeProgressView badgeProgress;

  /**
   * A nested ConstraintLayout inside the tree, separate from the root, which is held privately and
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cytBg;

  @NonNull
  public final FrameLayout fyt;

  @NonNull
  public final Guideline guideBg;

  @NonNull
  public final DecorationAvatarImageView imgAvatar;

  /**
   * Typed as the project's RoundImageView, so the view found for img_bg must be of that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundImageView imgBg;

  @NonNull
  public final ImageView imgBgNoGet;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDecorationTitle;

  @NonNull
  public final LinearLayout lytDecoration;

  @NonNull
  public final FrameLayout lytGoAndDate;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView txtDate;

  /**
   * Typed as MoreLayerTextView, so the view with id view_go must be of that class or a subclass of
   * it.
   */
  @NonNull
  public final MoreLayerTextView viewGo;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogBadgeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeIndicatorView badgeIndicator, @NonNull BadgeProgressView badgeProgress,
      @NonNull ConstraintLayout cytBg, @NonNull FrameLayout fyt, @NonNull Guideline guideBg,
      @NonNull DecorationAvatarImageView imgAvatar, @NonNull RoundImageView imgBg,
      @NonNull ImageView imgBgNoGet, @NonNull ImageView imgClose,
      @NonNull ImageView imgDecorationTitle, @NonNull LinearLayout lytDecoration,
      @NonNull FrameLayout lytGoAndDate, @NonNull TextView tvDecoration,
      @NonNull TextView txtDate, @NonNull MoreLayerTextView viewGo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.badgeIndicator = badgeIndicator;
    this.badgeProgress = badgeProgress;
    this.cytBg = cytBg;
    this.fyt = fyt;
    this.guideBg = guideBg;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgBgNoGet = imgBgNoGet;
    this.imgClose = imgClose;
    this.imgDecorationTitle = imgDecorationTitle;
    this.lytDecoration = lytDecoration;
    this.lytGoAndDate = lytGoAndDate;
    this.tvDecoration = tvDecoration;
    this.txtDate = txtDate;
    this.viewGo = viewGo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; the separate addView step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Each lookup sets id first, then breaks out on null, leaving id on the missing child. For
    // example, if fyt is absent, badge_indicator, badge_progress and cyt_bg have already been
    // found and fyt is the one reported.
    missingId: {
      id = R.id.badge_indicator;
      BadgeIndicatorView badgeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badgeIndicator == null) {
        break missingId;
      }

      id = R.id.badge_progress;
      BadgeProgressView badgeProgress = ViewBindings.findChildViewById(rootView, id);
      if (badgeProgress == null) {
        break missingId;
      }

      id = R.id.cyt_bg;
      ConstraintLayout cytBg = ViewBindings.findChildViewById(rootView, id);
      if (cytBg == null) {
        break missingId;
      }

      // The id fyt is shared with nothing else here; a layout without it fails at this step even
      // though it is declared only as a plain FrameLayout.
      id = R.id.fyt;
      FrameLayout fyt = ViewBindings.findChildViewById(rootView, id);
      if (fyt == null) {
        break missingId;
      }

      id = R.id.guide_bg;
      Guideline guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      DecorationAvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      RoundImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg_no_get;
      ImageView imgBgNoGet = ViewBindings.findChildViewById(rootView, id);
      if (imgBgNoGet == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_decoration_title;
      ImageView imgDecorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDecorationTitle == null) {
        break missingId;
      }

      id = R.id.lyt_decoration;
      LinearLayout lytDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lytDecoration == null) {
        break missingId;
      }

      id = R.id.lyt_go_and_date;
      FrameLayout lytGoAndDate = ViewBindings.findChildViewById(rootView, id);
      if (lytGoAndDate == null) {
        break missingId;
      }

      id = R.id.tv_decoration;
      TextView tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.view_go;
      MoreLayerTextView viewGo = ViewBindings.findChildViewById(rootView, id);
      if (viewGo == null) {
        break missingId;
      }

      // This is the last of the 16 lookups, so passing it means every field can be filled.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed; cytBg is a different
      // ConstraintLayout found by id, not the root.
      return new DialogBadgeDetailsBinding((ConstraintLayout) rootView, badgeIndicator,
          badgeProgress, cytBg, fyt, guideBg, imgAvatar, imgBg, imgBgNoGet, imgClose,
          imgDecorationTitle, lytDecoration, lytGoAndDate, tvDecoration, txtDate, viewGo,
          viewPager);
    }
    // The numeric id left by the failed lookup becomes its resource name, so the message shows
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
