/*
 * Binds the activity_vip_privilege layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which looks up fourteen child views by id and builds the binding only
 * when all of them are found. The root must be a ConstraintLayout, because bind casts it to that
 * type and getRoot returns it as one. A missing view ends the lookup chain and produces a
 * NullPointerException naming the first absent resource.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

/**
 * Fields mirror the layout's required views. The only instances come from bind, so each field
 * refers to a view that exists in the bound tree.
 */
public final class ActivityVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The layout entry must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civUserHeader;

  @NonNull
  public final CommonAppTitle comTitle;

  /**
   * A ConstraintLayout nested inside the root. It is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout cytHead;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView ivUserInfoBg;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ProgressBar progressGroup;

  @NonNull
  public final LinearLayout rlLevel;

  @NonNull
  public final CommonShapeTextView stvStartPress;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvRecharge;

  /**
   * This is androidx.viewpager.widget.ViewPager, so the view under view_pager must be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and reached only from bind once every lookup has returned a view. Several parameters
   * share ImageView or TextView types, so a change to this order must be mirrored in bind's call.
   */
  private ActivityVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUserHeader, @NonNull CommonAppTitle comTitle,
      @NonNull ConstraintLayout cytHead, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull ImageView ivUserInfoBg, @NonNull ImageView ivUserLevel,
      @NonNull ProgressBar progressGroup, @NonNull LinearLayout rlLevel,
      @NonNull CommonShapeTextView stvStartPress, @NonNull TextView tvLess,
      @NonNull TextView tvLevelName, @NonNull TextView tvRecharge, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.civUserHeader = civUserHeader;
    this.comTitle = comTitle;
    this.cytHead = cytHead;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.ivUserInfoBg = ivUserInfoBg;
    this.ivUserLevel = ivUserLevel;
    this.progressGroup = progressGroup;
    this.rlLevel = rlLevel;
    this.stvStartPress = stvStartPress;
    this.tvLess = tvLess;
    this.tvLevelName = tvLevelName;
    this.tvRecharge = tvRecharge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root can receive LayoutParams generated by it. Attachment is
    // handled below, so the returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order and the first null breaks out of the block. For example, if img_next is
    // missing, civ_user_header, com_title and cyt_head have already been found, but they are
    // discarded; id holds R.id.img_next and the message names it.
    missingId: {
      id = R.id.civ_user_header;
      CircleImageView civUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.com_title;
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.cyt_head;
      ConstraintLayout cytHead = ViewBindings.findChildViewById(rootView, id);
      if (cytHead == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.iv_user_info_bg;
      ImageView ivUserInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.progress_group;
      ProgressBar progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.rl_level;
      LinearLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.stv_start_press;
      CommonShapeTextView stvStartPress = ViewBindings.findChildViewById(rootView, id);
      if (stvStartPress == null) {
        break missingId;
      }

      id = R.id.tv_less;
      TextView tvLess = ViewBindings.findChildViewById(rootView, id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all lookups have succeeded. A root of a
      // different type throws ClassCastException.
      return new ActivityVipPrivilegeBinding((ConstraintLayout) rootView, civUserHeader, comTitle,
          cytHead, imgNext, imgPre, ivUserInfoBg, ivUserLevel, progressGroup, rlLevel,
          stvStartPress, tvLess, tvLevelName, tvRecharge, viewPager);
    }
    // Converts the numeric id into its package:id/entry resource name, so the exception message
    // names the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
