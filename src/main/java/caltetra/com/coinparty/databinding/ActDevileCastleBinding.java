/*
 * Holds the views of act_devile_castle once they are created and checked. inflate builds the
 * layout and always hands the result to bind, which is also the entry point for a root inflated
 * elsewhere. bind fetches six required children by id in a fixed sequence and builds the instance
 * only when all are found, so its final fields are never null. A single absent child stops binding
 * with a NullPointerException carrying that child's resource name.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.gameDevilCastle.view.DevDanmuLayout;
import caltetra.com.coinparty.modular.gameDevilCastle.view.DevilOperationLayout;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActDevileCastleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DevDanmuLayout danmuLayout;

  @NonNull
  public final FrameLayout flPlayLayout;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final DevilOperationLayout operationLayout;

  @NonNull
  public final CommonShapeTextView stvFirstTip;

  private ActDevileCastleBinding(@NonNull RelativeLayout rootView,
      @NonNull DevDanmuLayout danmuLayout, @NonNull FrameLayout flPlayLayout,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llLoading,
      @NonNull DevilOperationLayout operationLayout, @NonNull CommonShapeTextView stvFirstTip) {
    this.rootView = rootView;
    this.danmuLayout = danmuLayout;
    this.flPlayLayout = flPlayLayout;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.operationLayout = operationLayout;
    this.stvFirstTip = stvFirstTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDevileCastleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDevileCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_devile_castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDevileCastleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // lines, with id still set to the view that was not found. Order matters: if ll_loading and
    // stv_first_tip are both missing, only ll_loading is reported.
    missingId: {
      id = R.id.danmuLayout;
      DevDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.flPlayLayout;
      FrameLayout flPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPlayLayout == null) {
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

      id = R.id.operation_layout;
      DevilOperationLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.stv_first_tip;
      CommonShapeTextView stvFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (stvFirstTip == null) {
        break missingId;
      }

      return new ActDevileCastleBinding((RelativeLayout) rootView, danmuLayout, flPlayLayout,
          ivLoading, llLoading, operationLayout, stvFirstTip);
    }
    // The int id is turned into its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
