/*
 * Binds the view_push_pool_header layout to two Banner widgets from the pager2banner library and
 * the FrameLayouts around them. The root LinearLayout doubles as the cytBanner field, so getRoot()
 * and cytBanner return the same view. As in the other bindings here, inflate hands the root to
 * bind, which looks up the four remaining children and throws on the first one that is missing.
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

public final class ViewPushPoolHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is set in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout cytBanner;

  @NonNull
  public final Banner firstBanner;

  @NonNull
  public final FrameLayout fytBanner;

  @NonNull
  public final FrameLayout fytBannerPush;

  @NonNull
  public final Banner secondBanner;

  private ViewPushPoolHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cytBanner, @NonNull Banner firstBanner, @NonNull FrameLayout fytBanner,
      @NonNull FrameLayout fytBannerPush, @NonNull Banner secondBanner) {
    this.rootView = rootView;
    this.cytBanner = cytBanner;
    this.firstBanner = firstBanner;
    this.fytBanner = fytBanner;
    this.fytBannerPush = fytBannerPush;
    this.secondBanner = secondBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushPoolHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushPoolHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, which bind casts
    // and searches.
    View root = inflater.inflate(R.layout.view_push_pool_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushPoolHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as cytBanner, so no lookup or null check is done for it and it can
      // never be the id reported as missing; the cast requires the root to be a LinearLayout.
      LinearLayout cytBanner = (LinearLayout) rootView;

      // firstBanner, fyt_banner, fyt_banner_push and secondBanner are checked in that order; a
      // missing fyt_banner, for example, stops the search there and is the name carried by the
      // exception.
      id = R.id.firstBanner;
      Banner firstBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstBanner == null) {
        break missingId;
      }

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

      id = R.id.secondBanner;
      Banner secondBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once through cytBanner, so
      // both fields point at one view.
      return new ViewPushPoolHeaderBinding((LinearLayout) rootView, cytBanner, firstBanner,
          fytBanner, fytBannerPush, secondBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
