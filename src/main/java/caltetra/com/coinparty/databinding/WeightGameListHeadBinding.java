/*
 * Binds the weight_game_list_head layout to typed fields; its LinearLayout root holds two Banner
 * views and two FrameLayouts. inflate loads the layout and hands its root to bind, which checks
 * four children in order and throws a NullPointerException naming the first one it cannot find.
 * The root is stored twice, as rootView and as cytBanner.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.to.aboomy.pager2banner.Banner;

import caltetra.com.coinparty.R;

/**
 * A view binding for the {@code weight_game_list_head.xml} layout file.
 */
public final class WeightGameListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerPush;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout cytBanner;

  @NonNull
  public final FrameLayout fytBanner;

  @NonNull
  public final FrameLayout fytBannerPush;

  private WeightGameListHeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerPush, @NonNull LinearLayout cytBanner,
      @NonNull FrameLayout fytBanner, @NonNull FrameLayout fytBannerPush) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerPush = bannerPush;
    this.cytBanner = cytBanner;
    this.fytBanner = fytBanner;
    this.fytBannerPush = fytBannerPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGameListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGameListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent,
    // while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.weight_game_list_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGameListHeadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with it still set, so the error
    // below can name that view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_push;
      Banner bannerPush = ViewBindings.findChildViewById(rootView, id);
      if (bannerPush == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by casting rootView instead of by a child
      // lookup. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout cytBanner = (LinearLayout) rootView;

      id = R.id.fyt_banner;
      FrameLayout fytBanner = ViewBindings.findChildViewById(rootView, id);
      if (fytBanner == null) {
        break missingId;
      }

      id = R.id.fyt_banner_push;
      FrameLayout fytBannerPush = ViewBindings.findChildViewById(rootView, id);
      if (fytBannerPush == null) {
        break missingId;
      }

      return new WeightGameListHeadBinding((LinearLayout) rootView, banner, bannerPush, cytBanner,
          fytBanner, fytBannerPush);
    }
    // Example: with banner present and banner_push absent, id equals R.id.banner_push when the
    // break happens. The message then names banner_push, and the two frame lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
