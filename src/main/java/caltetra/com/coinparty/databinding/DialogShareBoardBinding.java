/*
 * Maps the dialog_share_board layout onto fields: a close ImageView, four LinearLayouts, a title
 * TextView and a bottom tip TextView under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which resolves the seven IDs one after another and either returns a complete
 * binding or throws a NullPointerException for the first absent one. Unlike the FrameLayout-rooted
 * bindings, getRoot here returns a ConstraintLayout, so the layout's root element must be one.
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

public final class DialogShareBoardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; the cast in bind enforces this, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseBase;

  @NonNull
  public final LinearLayout llShare;

  /**
   * lytSavePic, lytWechatCircle and lytWechatFriends are held as plain LinearLayouts; this class
   * attaches no listeners or content to them.
   */
  @NonNull
  public final LinearLayout lytSavePic;

  @NonNull
  public final LinearLayout lytWechatCircle;

  @NonNull
  public final LinearLayout lytWechatFriends;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvBottomTip;

  private DialogShareBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseBase, @NonNull LinearLayout llShare,
      @NonNull LinearLayout lytSavePic, @NonNull LinearLayout lytWechatCircle,
      @NonNull LinearLayout lytWechatFriends, @NonNull TextView tvBoardTitle,
      @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.imgCloseBase = imgCloseBase;
    this.llShare = llShare;
    this.lytSavePic = lytSavePic;
    this.lytWechatCircle = lytWechatCircle;
    this.lytWechatFriends = lytWechatFriends;
    this.tvBoardTitle = tvBoardTitle;
    this.tvBottomTip = tvBottomTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout root itself; with attach true it
    // would return parent, and bind would then search parent instead.
    View root = inflater.inflate(R.layout.dialog_share_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // IDs are checked in alphabetical field order; with img_close_base present and ll_share
      // missing, id ends at R.id.ll_share and the later five lookups are skipped.
      id = R.id.img_close_base;
      ImageView imgCloseBase = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBase == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.lyt_save_pic;
      LinearLayout lytSavePic = ViewBindings.findChildViewById(rootView, id);
      if (lytSavePic == null) {
        break missingId;
      }

      id = R.id.lyt_wechat_circle;
      LinearLayout lytWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (lytWechatCircle == null) {
        break missingId;
      }

      id = R.id.lyt_wechat_friends;
      LinearLayout lytWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (lytWechatFriends == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is any other
      // type.
      return new DialogShareBoardBinding((ConstraintLayout) rootView, imgCloseBase, llShare,
          lytSavePic, lytWechatCircle, lytWechatFriends, tvBoardTitle, tvBottomTip);
    }
    // Converts the failed ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
