/*
 * Binds the act_gem_game layout to typed fields. inflate creates the view tree and passes its root
 * to bind, which can also be called directly on an existing root. bind looks up six required
 * children by id, one after another, and constructs the holder only if none is null, so every
 * public field is present. The first id that cannot be found is reported through a
 * NullPointerException.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gemGame.view.GemDanmuLayout;
import caltetra.com.coinparty.modular.gemGame.view.GemOperationLayout;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActGemGameBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GemDanmuLayout danmuLayout;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final GemOperationLayout operateLayout;

  private ActGemGameBinding(@NonNull RelativeLayout rootView, @NonNull GemDanmuLayout danmuLayout,
      @NonNull FrameLayout flPlayView, @NonNull ImageView ivClose, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llLoading, @NonNull GemOperationLayout operateLayout) {
    this.rootView = rootView;
    this.danmuLayout = danmuLayout;
    this.flPlayView = flPlayView;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.operateLayout = operateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches instead, and only
    // when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_gem_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGemGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break jumps out of the block it still
    // identifies the missing child. For example, a layout lacking both iv_close and ll_loading
    // reports iv_close, because it is checked first.
    missingId: {
      id = R.id.danmuLayout;
      GemDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      GemOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      return new ActGemGameBinding((RelativeLayout) rootView, danmuLayout, flPlayView, ivClose,
          ivLoading, llLoading, operateLayout);
    }
    // Reached only through a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
