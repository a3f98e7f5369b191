/*
 * Wraps the act_magic_ball layout in a holder of typed, final references. inflate creates the tree
 * from XML and passes its root to bind, and bind may also be called on an existing root. bind
 * searches for eight required children in a fixed order and constructs the holder only when all
 * are found. One of them is a Guideline, which is a view in the ConstraintLayout and so must be
 * present like the others. A missing child ends bind with a NullPointerException carrying that
 * child's resource name.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallHeaderLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallOperationLayout;

public final class ActMagicBallBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicBallDanmuLayout danmuLayout;

  @NonNull
  public final FrameLayout flPlayView;

  /**
   * Looked up by its own id and required like any visible child, even though a guideline only
   * positions other views.
   */
  @NonNull
  public final Guideline guidelineTopMain;

  @NonNull
  public final MagicBallHeaderLayout headLayout;

  @NonNull
  public final ComRoomLoadingLayout loadingLayout;

  @NonNull
  public final MagicBallOperationLayout operateLayout;

  @NonNull
  public final CommonShapeTextView stvComTip;

  @NonNull
  public final TextView tvCountDownTip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each field can
   * be marked NonNull.
   */
  private ActMagicBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicBallDanmuLayout danmuLayout, @NonNull FrameLayout flPlayView,
      @NonNull Guideline guidelineTopMain, @NonNull MagicBallHeaderLayout headLayout,
      @NonNull ComRoomLoadingLayout loadingLayout,
      @NonNull MagicBallOperationLayout operateLayout, @NonNull CommonShapeTextView stvComTip,
      @NonNull TextView tvCountDownTip) {
    this.rootView = rootView;
    this.danmuLayout = danmuLayout;
    this.flPlayView = flPlayView;
    this.guidelineTopMain = guidelineTopMain;
    this.headLayout = headLayout;
    this.loadingLayout = loadingLayout;
    this.operateLayout = operateLayout;
    this.stvComTip = stvComTip;
    this.tvCountDownTip = tvCountDownTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMagicBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMagicBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The addView call below does it when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_magic_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMagicBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block jumps past the return to the error lines, with id still
    // pointing at the lookup that failed. With stv_com_tip and tv_count_down_tip both missing,
    // stv_com_tip is reported because it is searched first.
    missingId: {
      id = R.id.danmu_layout;
      MagicBallDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.guideline_top_main;
      Guideline guidelineTopMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMain == null) {
        break missingId;
      }

      id = R.id.head_layout;
      MagicBallHeaderLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ComRoomLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      MagicBallOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.stv_com_tip;
      CommonShapeTextView stvComTip = ViewBindings.findChildViewById(rootView, id);
      if (stvComTip == null) {
        break missingId;
      }

      id = R.id.tv_count_down_tip;
      TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTip == null) {
        break missingId;
      }

      return new ActMagicBallBinding((ConstraintLayout) rootView, danmuLayout, flPlayView,
          guidelineTopMain, headLayout, loadingLayout, operateLayout, stvComTip, tvCountDownTip);
    }
    // Resources resolve the int id to a name, so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
