/*
 * Builds and shows two badge dialogs. showUnlockBadgeDialog shows a full-screen popup that cannot
 * be cancelled, with the badge icon, its name, optional decorations, a splash image that keeps
 * spinning and a star that scales in, and returns the dialog. showBadgeDialog shows a full-height
 * pager over a list of badges. The first badge shown and every page the user selects are passed to
 * selectPos, which uses the same view references to switch between obtained and not-yet-obtained
 * states, progress, date, the go button and the decorations.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.BadgeIndicatorView;
import caltetra.com.coinparty.common.widget.BadgeProgressView;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;

/**
 * 勋章工具类
 */
public class BadgeUtils {

    /**
     * Cancelling is turned off both for the back key and for touches outside the dialog. The go
     * view's listener is the one dismiss path set up here.
     */
    public static Dialog showUnlockBadgeDialog(Context context, BadgeItemBean item) {
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unlock_badge, null);
        ImageView ivIcon = view.findViewById(R.id.iv);
        ImageView ivSplash = view.findViewById(R.id.img_splash);
        View lytDecoration = view.findViewById(R.id.lyt_decoration);
        ImageView ivDecorationTitle = view.findViewById(R.id.img_decoration_title);
        DecorationAvatarImageView ivDecorationAvatar = view.findViewById(R.id.img_avatar);
        Group groupDecoration = view.findViewById(R.id.group_decoration);
        TextView txtName = view.findViewById(R.id.txt_name);
        View viewGo = view.findViewById(R.id.view_go);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The window fills the parent, and the decor view's padding is zeroed so the content
        // reaches the window edges.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        // The cutout mode field is only set on Android P and later. With short-edge mode, the
        // dialog can draw into display cutouts on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            mLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        mLayoutParams.dimAmount = 0.6f;
        window.setWindowAnimations(R.style.anim_badge_center);
        // Changes made to mLayoutParams (cutout mode and dimAmount) only take effect after they
        // are written back here.
        window.setAttributes(mLayoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        txtName.setText(item.getBadgeName(context));
        viewGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        ViewHelper.display(item.pic, ivIcon, R.drawable.iv_room_holder);
        // TextUtils.isEmpty is true for both null and "". With no photo and no titlePic, the whole
        // decoration group is hidden. With only a photo, the avatar is shown and the title is
        // hidden. With both, both are shown.
        boolean commonDecorationHide = TextUtils.isEmpty(item.photo);
        boolean titleDecorationHide = TextUtils.isEmpty(item.titlePic);
        if (commonDecorationHide && titleDecorationHide) {
            groupDecoration.setVisibility(View.GONE);
        } else {
            groupDecoration.setVisibility(View.VISIBLE);
            if (!commonDecorationHide) {
                ivDecorationAvatar.setUrl("", item.photo);
                ivDecorationAvatar.setVisibility(View.VISIBLE);
            } else {
                ivDecorationAvatar.setVisibility(View.GONE);
            }
            if (!titleDecorationHide) {
                ivDecorationTitle.setVisibility(View.VISIBLE);
                ViewHelper.display(item.titlePic, ivDecorationTitle, -1);
            } else {
                ivDecorationTitle.setVisibility(View.GONE);
            }
        }

        // The rotation pivots on the image's own centre, 0.5 of its width and height. Turning 360
        // degrees in 3000 ms with a linear interpolator gives a steady 120 degrees per second. A
        // repeat count of -1 means it never stops by itself.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(3000);//设置动画持续周期
        rotateAnimation.setRepeatCount(-1);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        ivSplash.startAnimation(rotateAnimation);

        ImageView ivStar = view.findViewById(R.id.img_star);
        // The dialog is shown before the star animation is started, so the star scales in on a
        // dialog that is already visible.
        DialogUtils.showDialog(dialog, context);

        // Both scale animators run together as one set, growing the star from 0 to full size over
        // 500 ms after a 300 ms delay. The star is made visible from the set's start callback.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivStar, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivStar, "scaleY", 0.0f, 1.0f);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivStar.setVisibility(View.VISIBLE);
            }
        });
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.setStartDelay(300);
        set.start();
        return dialog;
    }

    /**
     * @param posType 埋点区分：0、1、2 分别对应 badge0_go、badge1_go、badge2_go
     */
    public static void showBadgeDialog(Context context, List<BadgeItemBean> list, int curPos, int posType) {
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_badge_details, null);
        // The height is set to MATCH_PARENT after the bottom-dialog attributes are applied, so
        // this full height overrides any height that call set.
        ComDlgUtils.setBottomDlgAttributes(dialog, true, true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);

        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        ImageView imgBg = view.findViewById(R.id.img_bg);
        ImageView imgBgFade = view.findViewById(R.id.img_bg_no_get);
        View imgClose = view.findViewById(R.id.img_close);
        BadgeProgressView progressView = view.findViewById(R.id.badge_progress);
        BadgeIndicatorView indicatorView = view.findViewById(R.id.badge_indicator);
        TextView tvDecoration = view.findViewById(R.id.tv_decoration);
        DecorationAvatarImageView ivAvatar = view.findViewById(R.id.img_avatar);
        View lytDecoration = view.findViewById(R.id.lyt_decoration);
        ImageView imgDecorationTitle = view.findViewById(R.id.img_decoration_title);
        TextView tvDate = view.findViewById(R.id.txt_date);
        View viewGo = view.findViewById(R.id.view_go);
        View lytGoAndDate = view.findViewById(R.id.lyt_go_and_date);
        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        // curPos is used directly as an index into the adapter, both for the pager and for the
        // first selectPos call. It must point at an item in list.
        BadgeDetailAdapter adapter = new BadgeDetailAdapter();
        adapter.setData(list);
        viewPager2.setAdapter(adapter);
        // On each page change, the indicator and every shared view are refreshed for the newly
        // selected badge.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorView.setCount(adapter.getItemCount(), position);
                selectPos(context, dialog, adapter.getItem(position), imgBg, imgBgFade, progressView,
                        tvDecoration, ivAvatar, lytDecoration, imgDecorationTitle, tvDate, viewGo, lytGoAndDate, posType);
            }
        });
        // The indicator is only shown when there is more than one badge. The count is set now, and
        // set again later from a runnable posted to the indicator's UI queue.
        if (adapter.getItemCount() > 1) {
            indicatorView.setCount(adapter.getItemCount(), curPos);
            indicatorView.post(() -> indicatorView.setCount(adapter.getItemCount(), curPos));
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        // The jump to curPos is not animated. selectPos is then called directly, because opening
        // on page 0 is not a page change, so onPageSelected cannot be counted on to fill in the
        // first page.
        viewPager2.setCurrentItem(curPos, false);
        selectPos(context, dialog, adapter.getItem(curPos), imgBg, imgBgFade, progressView,
                tvDecoration, ivAvatar, lytDecoration, imgDecorationTitle, tvDate, viewGo, lytGoAndDate, posType);
        dialog.show();
    }

    /**
     * Treats flag == 1 as an obtained badge. It shows the full background and a receive date
     * formatted as yyyy.MM.dd, and hides the go view. Any other flag shows the faded background
     * and a have/rule progress bar. For that state, the go view is shown only when jumpUrl is
     * non-empty. Hiding the go view uses INVISIBLE, so it keeps its space when the user switches
     * pages.
     */
    private static void selectPos(Context context, Dialog dialog, BadgeItemBean item, ImageView imgBg, ImageView imgBgFade,
                                  BadgeProgressView progressView, TextView decoration, DecorationAvatarImageView ivAvatar, View lytDecoration,
                                  ImageView ivDecorationTitle, TextView date, View viewGo, View lytGoAndDate, int posType) {
        if (item.flag == 1) {
            imgBg.setVisibility(View.VISIBLE);
            imgBgFade.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            date.setVisibility(View.VISIBLE);
            date.setText(context.getString(R.string.badge_got_date,
                    DateUtils.getDateToString(item.receiveTime, "yyyy.MM.dd")));
            viewGo.setVisibility(View.INVISIBLE);
        } else {
            imgBg.setVisibility(View.INVISIBLE);
            imgBgFade.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            progressView.setValues(item.have, item.rule);
            date.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.jumpUrl)) {
                viewGo.setVisibility(View.VISIBLE);
                // A new listener replaces the previous one on every selection, so a click always
                // acts on the badge currently shown. The click dismisses the dialog, records the
                // event that matches posType, and then opens jumpUrl wrapped in a BannerBean.
                viewGo.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        dialog.dismiss();
                        // A posType other than 0, 1 or 2 records no event, but the jump still
                        // happens.
                        switch (posType) {
                            case 0:
                                BuriedPointUtils.addBuriedPointCount("badge0_go");
                                break;
                            case 1:
                                BuriedPointUtils.addBuriedPointCount("badge1_go");
                                break;
                            case 2:
                                BuriedPointUtils.addBuriedPointCount("badge2_go");
                                break;
                        }
                        IntentUtil.skipAction(context, new BannerBean(item.jumpUrl), false);
                    }
                });
            } else {
                viewGo.setVisibility(View.INVISIBLE);
            }
        }
        // Whether the decorations show is decided by photo and titlePic alone, even for badges not
        // yet obtained, whose images come from bfPhoto and bfTitlePic. Unlike the unlock dialog,
        // the decorations are hidden with INVISIBLE here, so their space stays in place from page
        // to page.
        boolean commonDecorationHide = TextUtils.isEmpty(item.photo);
        boolean titleDecorationHide = TextUtils.isEmpty(item.titlePic);
        if (commonDecorationHide && titleDecorationHide) {
            decoration.setVisibility(View.INVISIBLE);
            lytDecoration.setVisibility(View.INVISIBLE);
        } else {
            decoration.setVisibility(View.VISIBLE);
            lytDecoration.setVisibility(View.VISIBLE);
            if (commonDecorationHide) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
                ivAvatar.setUrl("", item.flag == 1 ? item.photo : item.bfPhoto);
            }
            if (titleDecorationHide) {
                ivDecorationTitle.setVisibility(View.GONE);
            } else {
                ivDecorationTitle.setVisibility(View.VISIBLE);
                ViewHelper.display(item.flag == 1 ? item.titlePic : item.bfTitlePic, ivDecorationTitle, -1);
            }
        }
    }
}
