/*
 * View binding for the act_coin_cow layout. inflate turns the XML into views and hands the root to
 * bind, which callers may also use directly on a view they inflated themselves. bind looks up five
 * required children by id and wraps them, together with the RelativeLayout root, in an immutable
 * holder. bind is the only place an instance is created. If any child id is absent, bind throws a
 * NullPointerException naming that id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowDanmuLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowHeaderLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowOperationLayout;

public final class ActCoinCowBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated top view to it. A layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoinCowDanmuLayout danmuLayout;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final CoinCowHeaderLayout headLayout;

  @NonNull
  public final ComRoomLoadingLayout loadingLayout;

  @NonNull
  public final CoinCowOperationLayout operateLayout;

  private ActCoinCowBinding(@NonNull RelativeLayout rootView,
      @NonNull CoinCowDanmuLayout danmuLayout, @NonNull FrameLayout flPlayView,
      @NonNull CoinCowHeaderLayout headLayout, @NonNull ComRoomLoadingLayout loadingLayout,
      @NonNull CoinCowOperationLayout operateLayout) {
    this.rootView = rootView;
    this.danmuLayout = danmuLayout;
    this.flPlayView = flPlayView;
    this.headLayout = headLayout;
    this.loadingLayout = loadingLayout;
    this.operateLayout = operateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCoinCowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached, and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCoinCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false and attachment is done by hand, so parent serves only to
    // build layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_coin_cow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCoinCowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before the lookup, so a break leaves id on the first missing view in
    // this order. With both head_layout and operate_layout absent, the message names head_layout.
    missingId: {
      id = R.id.danmu_layout;
      CoinCowDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.head_layout;
      CoinCowHeaderLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ComRoomLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      CoinCowOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      return new ActCoinCowBinding((RelativeLayout) rootView, danmuLayout, flPlayView, headLayout,
          loadingLayout, operateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
