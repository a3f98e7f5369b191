/*
 * Binds the activity_user_center layout to typed fields. inflate builds the view tree with a
 * LayoutInflater and hands its root to bind. bind finds each of thirty child views by resource id
 * and passes them all to the private constructor, but only when every one is present. Callers then
 * reach the widgets through the public final fields and reach the FrameLayout root through
 * getRoot. The first lookup that returns null stops the chain, and bind throws a
 * NullPointerException naming that view's resource rather than returning a partly filled binding.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.weight.AvatarImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one reference for each required view in the layout. Instances come only from bind, so
 * every field points at a view that was actually found in the bound tree.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts whatever view
   * it receives to FrameLayout, so the layout's top-level element must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserCenterCommonLayout commonAboutUs;

  @NonNull
  public final UserCenterCommonLayout commonBadge;

  @NonNull
  public final UserCenterCommonLayout commonCardList;

  @NonNull
  public final UserCenterCommonLayout commonGift;

  @NonNull
  public final UserCenterCommonLayout commonInvite;

  @NonNull
  public final UserCenterCommonLayout commonPhone;

  @NonNull
  public final UserCenterCommonLayout commonPrivate;

  @NonNull
  public final UserCenterCommonLayout commonQywx;

  @NonNull
  public final UserCenterCommonLayout commonRecord;

  @NonNull
  public final UserCenterCommonLayout commonService;

  @NonNull
  public final UserCenterCommonLayout commonSet;

  @NonNull
  public final UserCenterCommonLayout commonTeenMode;

  /**
   * The title bar is the only field of type CommonAppTitle. All the other common* fields are
   * UserCenterCommonLayout instances.
   */
  @NonNull
  public final CommonAppTitle commonTitle;

  @NonNull
  public final UserCenterCommonLayout commonVerify;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final AvatarImageView imgAvatar;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library. The layout entry with this id
   * must be that class or a subclass, or the generic assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView imgCollectCoin;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivCopyId;

  @NonNull
  public final LinearLayout lytAmount;

  @NonNull
  public final LinearLayout lytIntegral;

  @NonNull
  public final LinearLayout lytVip;

  @NonNull
  public final LinearLayout lytVipGo;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtIntegral;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtVip;

  @NonNull
  public final TextView txtVipGo;

  @NonNull
  public final ConstraintLayout viewVip;

  private ActivityUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull UserCenterCommonLayout commonAboutUs, @NonNull UserCenterCommonLayout commonBadge,
      @NonNull UserCenterCommonLayout commonCardList, @NonNull UserCenterCommonLayout commonGift,
      @NonNull UserCenterCommonLayout commonInvite, @NonNull UserCenterCommonLayout commonPhone,
      @NonNull UserCenterCommonLayout commonPrivate, @NonNull UserCenterCommonLayout commonQywx,
      @NonNull UserCenterCommonLayout commonRecord, @NonNull UserCenterCommonLayout commonService,
      @NonNull UserCenterCommonLayout commonSet, @NonNull UserCenterCommonLayout commonTeenMode,
      @NonNull CommonAppTitle commonTitle, @NonNull UserCenterCommonLayout commonVerify,
      @NonNull FrameLayout flEffect, @NonNull AvatarImageView imgAvatar,
      @NonNull GifImageView imgCollectCoin, @NonNull ImageView imgEdit,
      @NonNull ImageView ivCopyId, @NonNull LinearLayout lytAmount,
      @NonNull LinearLayout lytIntegral, @NonNull LinearLayout lytVip,
      @NonNull LinearLayout lytVipGo, @NonNull TextView txtAmount, @NonNull TextView txtId,
      @NonNull TextView txtIntegral, @NonNull TextView txtNickname, @NonNull TextView txtVip,
      @NonNull TextView txtVipGo, @NonNull ConstraintLayout viewVip) {
    this.rootView = rootView;
    this.commonAboutUs = commonAboutUs;
    this.commonBadge = commonBadge;
    this.commonCardList = commonCardList;
    this.commonGift = commonGift;
    this.commonInvite = commonInvite;
    this.commonPhone = commonPhone;
    this.commonPrivate = commonPrivate;
    this.commonQywx = commonQywx;
    this.commonRecord = commonRecord;
    this.commonService = commonService;
    this.commonSet = commonSet;
    this.commonTeenMode = commonTeenMode;
    this.commonTitle = commonTitle;
    this.commonVerify = commonVerify;
    this.flEffect = flEffect;
    this.imgAvatar = imgAvatar;
    this.imgCollectCoin = imgCollectCoin;
    this.imgEdit = imgEdit;
    this.ivCopyId = ivCopyId;
    this.lytAmount = lytAmount;
    this.lytIntegral = lytIntegral;
    this.lytVip = lytVip;
    this.lytVipGo = lytVipGo;
    this.txtAmount = txtAmount;
    this.txtId = txtId;
    this.txtIntegral = txtIntegral;
    this.txtNickname = txtNickname;
    this.txtVip = txtVip;
    this.txtVipGo = txtVipGo;
    this.viewVip = viewVip;
  }

  /**
   * Returns the concrete FrameLayout type instead of plain View, so a caller can use the root's
   * FrameLayout methods or hand it to setContentView without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no LayoutParams from a
    // container, and the caller must place it in a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false to the inflater. The root still receives LayoutParams
    // generated by parent, yet the inflater returns the layout's own top view rather than parent,
    // and bind depends on that.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Runs after any attachment, so bind searches the same freshly inflated root in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the final return straight to the error
    // path below. Control can only leave the block normally through that return, so falling out of
    // it always means a view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if txt_amount and txt_vip are both missing, the chain breaks at
      // txt_amount, and id still holds R.id.txt_amount.
      id = R.id.common_about_us;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when none of them carries the id.
      UserCenterCommonLayout commonAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (commonAboutUs == null) {
        break missingId;
      }

      id = R.id.common_badge;
      UserCenterCommonLayout commonBadge = ViewBindings.findChildViewById(rootView, id);
      if (commonBadge == null) {
        break missingId;
      }

      id = R.id.common_card_list;
      UserCenterCommonLayout commonCardList = ViewBindings.findChildViewById(rootView, id);
      if (commonCardList == null) {
        break missingId;
      }

      id = R.id.common_gift;
      UserCenterCommonLayout commonGift = ViewBindings.findChildViewById(rootView, id);
      if (commonGift == null) {
        break missingId;
      }

      id = R.id.common_invite;
      UserCenterCommonLayout commonInvite = ViewBindings.findChildViewById(rootView, id);
      if (commonInvite == null) {
        break missingId;
      }

      id = R.id.common_phone;
      UserCenterCommonLayout commonPhone = ViewBindings.findChildViewById(rootView, id);
      if (commonPhone == null) {
        break missingId;
      }

      id = R.id.common_private;
      UserCenterCommonLayout commonPrivate = ViewBindings.findChildViewById(rootView, id);
      if (commonPrivate == null) {
        break missingId;
      }

      id = R.id.common_qywx;
      UserCenterCommonLayout commonQywx = ViewBindings.findChildViewById(rootView, id);
      if (commonQywx == null) {
        break missingId;
      }

      id = R.id.common_record;
      UserCenterCommonLayout commonRecord = ViewBindings.findChildViewById(rootView, id);
      if (commonRecord == null) {
        break missingId;
      }

      id = R.id.common_service;
      UserCenterCommonLayout commonService = ViewBindings.findChildViewById(rootView, id);
      if (commonService == null) {
        break missingId;
      }

      id = R.id.common_set;
      UserCenterCommonLayout commonSet = ViewBindings.findChildViewById(rootView, id);
      if (commonSet == null) {
        break missingId;
      }

      id = R.id.common_teen_mode;
      UserCenterCommonLayout commonTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (commonTeenMode == null) {
        break missingId;
      }

      id = R.id.common_title;
      // The generic lookup infers CommonAppTitle from the variable type, so a view of another
      // class under common_title fails here with ClassCastException, not as a missing view.
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_verify;
      UserCenterCommonLayout commonVerify = ViewBindings.findChildViewById(rootView, id);
      if (commonVerify == null) {
        break missingId;
      }

      id = R.id.flEffect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_collect_coin;
      GifImageView imgCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectCoin == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_copy_id;
      ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyId == null) {
        break missingId;
      }

      id = R.id.lyt_amount;
      LinearLayout lytAmount = ViewBindings.findChildViewById(rootView, id);
      if (lytAmount == null) {
        break missingId;
      }

      id = R.id.lyt_integral;
      LinearLayout lytIntegral = ViewBindings.findChildViewById(rootView, id);
      if (lytIntegral == null) {
        break missingId;
      }

      id = R.id.lyt_vip;
      LinearLayout lytVip = ViewBindings.findChildViewById(rootView, id);
      if (lytVip == null) {
        break missingId;
      }

      id = R.id.lyt_vip_go;
      LinearLayout lytVipGo = ViewBindings.findChildViewById(rootView, id);
      if (lytVipGo == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_integral;
      TextView txtIntegral = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegral == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_vip;
      TextView txtVip = ViewBindings.findChildViewById(rootView, id);
      if (txtVip == null) {
        break missingId;
      }

      id = R.id.txt_vip_go;
      TextView txtVipGo = ViewBindings.findChildViewById(rootView, id);
      if (txtVipGo == null) {
        break missingId;
      }

      id = R.id.view_vip;
      ConstraintLayout viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups have succeeded. A root of any other
      // type throws ClassCastException here, even though every child view was found.
      return new ActivityUserCenterBinding((FrameLayout) rootView, commonAboutUs, commonBadge,
          commonCardList, commonGift, commonInvite, commonPhone, commonPrivate, commonQywx,
          commonRecord, commonService, commonSet, commonTeenMode, commonTitle, commonVerify,
          flEffect, imgAvatar, imgCollectCoin, imgEdit, ivCopyId, lytAmount, lytIntegral, lytVip,
          lytVipGo, txtAmount, txtId, txtIntegral, txtNickname, txtVip, txtVipGo, viewVip);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, e.g.
    // caltetra.com.coinparty:id/common_badge, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with String.concat. For example, a missing txt_id gives a
    // message ending in :id/txt_id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
