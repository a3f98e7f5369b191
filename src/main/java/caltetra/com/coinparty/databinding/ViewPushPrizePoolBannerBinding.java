/*
 * Binds the view_push_prize_pool_banner layout, a ConstraintLayout root, to an ImageView, a
 * LinearLayout and three TextViews. inflate builds the view tree and passes its root to bind. bind
 * resolves the five children by id in field order and returns a binding that holds them, or throws
 * a NullPointerException naming the first id it could not find. The binding only holds the
 * references; filling the text views and the image is up to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ViewPushPrizePoolBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llBannerPool;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPoolNum;

  @NonNull
  public final TextView tvTitle;

  private ViewPushPrizePoolBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBg, @NonNull LinearLayout llBannerPool, @NonNull TextView tvDetail,
      @NonNull TextView tvPoolNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleBg = ivTitleBg;
    this.llBannerPool = llBannerPool;
    this.tvDetail = tvDetail;
    this.tvPoolNum = tvPoolNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushPrizePoolBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushPrizePoolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; the parent, if given, only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.view_push_prize_pool_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushPrizePoolBannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups go iv_title_bg, ll_banner_pool, tv_detail, tv_pool_num, tv_title; if tv_detail is
    // missing, for example, id is R.id.tv_detail when the block is left and the last two lookups
    // never run.
    missingId: {
      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_banner_pool;
      LinearLayout llBannerPool = ViewBindings.findChildViewById(rootView, id);
      if (llBannerPool == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pool_num;
      TextView tvPoolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNum == null) {
        break missingId;
      }

      // tv_title is the same id name used by the title in ViewHomeBannerBinding; the lookup only
      // searches under this rootView, so the two layouts do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found by now; only a root that is not a ConstraintLayout can still
      // fail, through this cast.
      return new ViewPushPrizePoolBannerBinding((ConstraintLayout) rootView, ivTitleBg,
          llBannerPool, tvDetail, tvPoolNum, tvTitle);
    }
    // getResourceName turns the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
