/*
 * Looks up thirteen child views of the activity_forbidem layout once and keeps them in final
 * fields, with the LinearLayout root available from getRoot. Either inflate overload creates the
 * view tree and delegates to bind, and bind can also wrap a tree inflated by other means; it alone
 * calls the private constructor. Each view is mandatory: bind stops at the first absent one and
 * throws, so no instance ever holds a null field.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityForbidemBinding implements ViewBinding {
  /**
   * The same view bind receives, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final CircleImageView ivUserIcon;

  /**
   * A LinearLayout nested under the root and found by ID, not the root itself, although both share
   * a type.
   */
  @NonNull
  public final LinearLayout rlUser;

  @NonNull
  public final CommonAppTitle title;

  @NonNull
  public final TextView tvForbidemGame;

  @NonNull
  public final TextView tvForbidemSpeak;

  @NonNull
  public final TextView tvRegistTime;

  @NonNull
  public final TextView tvSealed;

  @NonNull
  public final TextView tvTotalRecharge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserUid;

  @NonNull
  public final TextView tvValidAmount;

  @NonNull
  public final TextView tvValidIntegral;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityForbidemBinding(@NonNull LinearLayout rootView, @NonNull EditText editRemark,
      @NonNull CircleImageView ivUserIcon, @NonNull LinearLayout rlUser,
      @NonNull CommonAppTitle title, @NonNull TextView tvForbidemGame,
      @NonNull TextView tvForbidemSpeak, @NonNull TextView tvRegistTime, @NonNull TextView tvSealed,
      @NonNull TextView tvTotalRecharge, @NonNull TextView tvUserName, @NonNull TextView tvUserUid,
      @NonNull TextView tvValidAmount, @NonNull TextView tvValidIntegral) {
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.ivUserIcon = ivUserIcon;
    this.rlUser = rlUser;
    this.title = title;
    this.tvForbidemGame = tvForbidemGame;
    this.tvForbidemSpeak = tvForbidemSpeak;
    this.tvRegistTime = tvRegistTime;
    this.tvSealed = tvSealed;
    this.tvTotalRecharge = tvTotalRecharge;
    this.tvUserName = tvUserName;
    this.tvUserUid = tvUserUid;
    this.tvValidAmount = tvValidAmount;
    this.tvValidIntegral = tvValidIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbidemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false); the root is left detached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbidemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater derive LayoutParams from
    // parent without adding the view; the explicit addView then attaches it, and requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forbidem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbidemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.edit_remark;
      // findChildViewById searches below rootView, through its children, and returns null when
      // nothing carries the ID.
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl_user;
      LinearLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.title;
      CommonAppTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_forbidem_game;
      TextView tvForbidemGame = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidemGame == null) {
        break missingId;
      }

      id = R.id.tv_forbidem_speak;
      TextView tvForbidemSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidemSpeak == null) {
        break missingId;
      }

      id = R.id.tv_regist_time;
      TextView tvRegistTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistTime == null) {
        break missingId;
      }

      id = R.id.tv_sealed;
      TextView tvSealed = ViewBindings.findChildViewById(rootView, id);
      if (tvSealed == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge;
      TextView tvTotalRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecharge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      TextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      id = R.id.tv_valid_amount;
      TextView tvValidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValidAmount == null) {
        break missingId;
      }

      id = R.id.tv_valid_integral;
      TextView tvValidIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvValidIntegral == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; any break skips this return and falls
      // through to the throw.
      return new ActivityForbidemBinding((LinearLayout) rootView, editRemark, ivUserIcon, rlUser,
          title, tvForbidemGame, tvForbidemSpeak, tvRegistTime, tvSealed, tvTotalRecharge,
          tvUserName, tvUserUid, tvValidAmount, tvValidIntegral);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // caltetra.com.coinparty:id/tv_sealed; if several views are absent, only the first in lookup
    // order, starting with edit_remark, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
