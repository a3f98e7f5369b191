/*
 * Binds the banner layout, whose root is a FrameLayout, to typed fields for a GalleryIndicator,
 * the RelativeLayout around it, an AutoFlingPager and a title TextView. Callers either go through
 * an inflate overload, which inflates view_home_banner and ends in bind, or pass an already
 * inflated root straight to bind. The resulting object only holds final references to those views
 * and does no work of its own.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.banner.AutoFlingPager;
import caltetra.com.coinparty.common.widget.banner.GalleryIndicator;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalleryIndicator indicator;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final AutoFlingPager pagerAdbanner;

  @NonNull
  public final TextView tvTitle;

  private ViewHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull GalleryIndicator indicator,
      @NonNull RelativeLayout indicatorLayout, @NonNull AutoFlingPager pagerAdbanner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.pagerAdbanner = pagerAdbanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for the root's
    // layout params without adding the view; with true, inflate would return the parent instead of
    // the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup runs in field order, and the first missing view leaves the block with id still
    // set to it; e.g. if indicator is found but indicator_layout is not, the exception names
    // indicator_layout and the pager and title are never looked up.
    missingId: {
      id = R.id.indicator;
      GalleryIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.pager_adbanner;
      AutoFlingPager pagerAdbanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerAdbanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewHomeBannerBinding((FrameLayout) rootView, indicator, indicatorLayout,
          pagerAdbanner, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
