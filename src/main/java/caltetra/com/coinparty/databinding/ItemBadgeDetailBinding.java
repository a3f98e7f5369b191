/*
 * Binds the six children of the item_badge_detail layout under a FrameLayout root. inflate creates
 * the layout from a LayoutInflater and passes the root to bind. bind looks up guide_star,
 * img_star, iv, iv_shadow, tv_date and tv_name in that order. It builds the instance only when all
 * six are found, so no public field is ever null. If one is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

public final class ItemBadgeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as Space, so the view under guide_star must be a Space, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Space guideStar;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final CircleImageView ivShadow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reachable only from bind, which has already checked every argument for null.
   */
  private ItemBadgeDetailBinding(@NonNull FrameLayout rootView, @NonNull Space guideStar,
      @NonNull ImageView imgStar, @NonNull CircleImageView iv, @NonNull CircleImageView ivShadow,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideStar = guideStar;
    this.imgStar = imgStar;
    this.iv = iv;
    this.ivShadow = ivShadow;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater produce LayoutParams suited to that
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.item_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups stop at the first null, so their order decides the reported id. If img_star and
    // tv_date are both absent, the message names img_star.
    missingId: {
      id = R.id.guide_star;
      Space guideStar = ViewBindings.findChildViewById(rootView, id);
      if (guideStar == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      CircleImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast needs the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException after all the lookups have passed.
      return new ItemBadgeDetailBinding((FrameLayout) rootView, guideStar, imgStar, iv, ivShadow,
          tvDate, tvName);
    }
    // Gives the full name, e.g. caltetra.com.coinparty:id/tv_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
