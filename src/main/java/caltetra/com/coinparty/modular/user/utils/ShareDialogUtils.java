/*
 * Builds and shows a bottom share sheet with WeChat friends, WeChat Moments, save-picture and
 * close actions. Both public overloads go through shareBoardDialog, which sets up the sheet from
 * flags on ShareContentBean and wires the clicks. A share click closes the sheet and any companion
 * dialog, records the platform on the bean, then shares text, a link or, for picture-only content,
 * an image through UMShareHelper. Image sharing and saving first check read and write storage
 * permission; when either is missing, an explanatory dialog appears and the runtime request runs
 * only after its button is pressed. Each granted image share or save is logged through
 * UserServerAPI.
 */
package caltetra.com.coinparty.modular.user.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BitmapUtil;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.thirdPart.UMShareHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.bean.ShareContentBean;

/**
 * 分享工具类
 */
public class ShareDialogUtils {

    /**
     * Variant with a companion dialog: the companion is closed on either share click, and tapping
     * outside the sheet cancels it. The sheet this call creates is not returned.
     */
    public static void showShareBoardDialog(final Activity activity, final ShareContentBean shareContentBean,
                                            final Dialog newShareDialog) {
        shareBoardDialog(activity, shareContentBean, newShareDialog);
    }

    /**
     * Without a companion dialog, taps outside do not cancel the sheet. The sheet is returned so
     * the caller can dismiss it, even when it was never shown.
     */
    public static Dialog showShareBoardDialog(final Activity activity, final ShareContentBean shareContentBean) {
        return shareBoardDialog(activity, shareContentBean, null);
    }


    /**
     * 分享拉起面板
     *
     * @param shareContentBean 要分享的bean 信息
     */
    private static Dialog shareBoardDialog(final Activity activity, final ShareContentBean shareContentBean,
                                           final Dialog newShareDialog) {
        // The background style is picked by isBackgroungTranceparent.
        final Dialog shareBord = new Dialog(activity, shareContentBean.isBackgroungTranceparent ? R.style.share_dialog_style_tranceparent : R.style.share_dialog_style_normal);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_board, null);

        TextView tvBoardTitle = contentView.findViewById(R.id.tv_board_title);
        View wechatLayout = contentView.findViewById(R.id.lyt_wechat_friends);
        View wechatSphereLayout = contentView.findViewById(R.id.lyt_wechat_circle);
        View cancelLayout = contentView.findViewById(R.id.img_close_base);
        View savePicLayout = contentView.findViewById(R.id.lyt_save_pic);
        View tvBottomTip = contentView.findViewById(R.id.tv_bottom_tip);
        //面板标题
        if (!shareContentBean.hideBoardTitle) {
            // An empty shareBoardTitle falls back to the share_to string.
            tvBoardTitle.setText(TextUtils.isEmpty(shareContentBean.shareBoardTitle) ? activity.getString(R.string.share_to) : shareContentBean.shareBoardTitle);
        }
        // The bottom tip stays visible only for isOnlyAndroid content.
        if (!shareContentBean.isOnlyAndroid) {
            tvBottomTip.setVisibility(View.GONE);
        }
        tvBoardTitle.setVisibility(shareContentBean.hideBoardTitle ? View.GONE : View.VISIBLE);
        cancelLayout.setVisibility(shareContentBean.hideBoardBottom ? View.GONE : View.VISIBLE);
        //微信好友
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet and, if still open, the companion dialog close before sharing starts.
                shareBord.dismiss();
                if (newShareDialog != null && newShareDialog.isShowing()) {
                    newShareDialog.dismiss();
                }
                // The platform is written into the caller's bean; the image path later reads it to
                // choose log code "0" for friends, else "1".
                shareContentBean.platform = SHARE_MEDIA.WEIXIN;
                // Picture-only content goes through the permission check. With no share URL, text
                // is shared; otherwise a link is shared. The tracking event fires in every case.
                if (shareContentBean.isOnlyPicture) {
                    onSharePicPermission(activity, shareContentBean);
                } else if (StringUtil.isEmpty(shareContentBean.shareUrl)) {
                    UMShareHelper.shareText(activity, shareContentBean);
                } else {
                    UMShareHelper.shareSingle(activity, shareContentBean);
                }
                BuriedPointUtils.wechat_share_invitation();
            }
        });
        //微信朋友圈
        wechatSphereLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBord.dismiss();
                if (newShareDialog != null && newShareDialog.isShowing()) {
                    newShareDialog.dismiss();
                }
                // Same flow as the friends button, but targets Moments, so image shares log "1".
                shareContentBean.platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (shareContentBean.isOnlyPicture) {
                    onSharePicPermission(activity, shareContentBean);
                } else if (StringUtil.isEmpty(shareContentBean.shareUrl)) {
                    UMShareHelper.shareText(activity, shareContentBean);
                } else {
                    UMShareHelper.shareSingle(activity, shareContentBean);
                }
                BuriedPointUtils.wechatcircle_share_invitation();
            }
        });

        savePicLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(final View view) {
                // Acts only for picture-only content that has a bitmap; for anything else the
                // click does nothing and the sheet stays open.
                if (shareContentBean.shareBitmap != null && shareContentBean.isOnlyPicture) {
                    shareBord.dismiss();
                    onSavePicPermission(activity, shareContentBean);
                }
            }
        });

        //取消分享
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the sheet; a companion dialog is left as it is.
                shareBord.dismiss();
                BuriedPointUtils.cancel_share_invitation();
            }
        });
        // Anchors the window to the bottom at full screen width with no decor padding, so the
        // sheet spans the screen edge to edge.
        Window window = shareBord.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.animation_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        shareBord.setContentView(contentView);
        shareBord.setCancelable(true);
        // The back key always cancels; an outside tap cancels only when a companion dialog was
        // passed.
        shareBord.setCanceledOnTouchOutside(newShareDialog != null);
        // The sheet is shown only if the activity is not finishing, and exceptions from show are
        // swallowed; it is returned either way.
        if (ActivityUtils.checkNoFinish(activity)) {
            try {
                shareBord.show();
            } catch (Exception e) {
            }
        }

        return shareBord;
    }

    private static void onSharePicPermission(final Activity activity, final ShareContentBean shareContentBean) {
        // Both read and write must be granted before sharing goes ahead without asking.
        boolean havePerRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean havePerWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (havePerRead && havePerWrite) {
            UMShareHelper.shareImagePlatform(activity, shareContentBean);
            // The log code follows the platform written by the click handler: "0" for WEIXIN, "1"
            // for any other.
            UserServerAPI.shareInvitationLog(activity, shareContentBean.platform == SHARE_MEDIA.WEIXIN ? "0" : "1");
        } else {
            // The explanation comes first, and the system request runs only after its button is
            // pressed. If the request is denied, nothing further happens.
            new CommonDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permission_sdcard_title))
                    .setMessage(activity.getString(R.string.permission_sdcard_content))
                    .setPositiveButton(activity.getString(R.string.common_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            RxPermissions rxPermissions = RxPermissions.getInstance(activity);
                            rxPermissions
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        // With several permissions, this RxPermissions request
                                        // emits true only when every one is granted.
                                        if (granted) {
                                            // All requested permissions are granted
                                            UMShareHelper.shareImagePlatform(activity, shareContentBean);
                                            UserServerAPI.shareInvitationLog(activity, shareContentBean.platform == SHARE_MEDIA.WEIXIN ? "0" : "1");
                                        }
                                    });

                        }
                    }).create().show();
        }
    }

    private static void onSavePicPermission(final Activity activity, final ShareContentBean shareContentBean) {
        // Same permission gate as sharing, but the bitmap is saved to the gallery instead of being
        // shared.
        boolean havePerRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean havePerWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (havePerRead && havePerWrite) {
            BitmapUtil.saveImageToGallery(activity, shareContentBean.shareBitmap);
            // A save is logged with code "2", apart from the share codes "0" and "1".
            UserServerAPI.shareInvitationLog(activity, "2");
        } else {
            new CommonDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permission_sdcard_title))
                    .setMessage(activity.getString(R.string.permission_sdcard_content))
                    .setPositiveButton(activity.getString(R.string.common_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            RxPermissions rxPermissions = RxPermissions.getInstance(activity);
                            rxPermissions
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        // Saving and logging happen only when both permissions
                                        // were granted; otherwise the save is dropped silently.
                                        if (granted) {
                                            // All requested permissions are granted
                                            BitmapUtil.saveImageToGallery(activity, shareContentBean.shareBitmap);
                                            UserServerAPI.shareInvitationLog(activity, "2");
                                        }
                                    });

                        }
                    }).create().show();
        }
    }
}
