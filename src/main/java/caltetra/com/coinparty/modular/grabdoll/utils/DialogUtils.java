/*
 * Builds and shows the game's pop-up dialogs: in-game notice dialogs, the result dialogs for catch
 * and push rounds, and centred content dialogs, plus helpers to show, dismiss and pre-configure
 * dialogs. The catch and push result methods fill a SparklingDialogBean with drawables, text,
 * sizes and listeners, then hand it to showSparklingDialog, which inflates one shared layout and
 * applies only the bean fields that are set. showCommCenterInsideDialog does the same from a
 * CenterInsideDialogBean, and updateDlgTime later refreshes the countdown view of a dialog it
 * built. The only shared state is the static reference to the latest notice dialog and its scene
 * number, written by showCommonNoticeDialog and read by hideCommonNoticeDialog. Every builder
 * returns its Dialog so callers can dismiss it or update it later.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.BaseCommonDialogBean;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.DispatchDialog;
import caltetra.com.coinparty.common.widget.HideBarDialog;
import caltetra.com.coinparty.common.widget.anim.BreatheInterpolator;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.DialogSceneBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

/**
 * Holds only static members; nothing here needs an instance.
 */
public class DialogUtils {

    /**
     * 通知dialog
     */
    private static CommonDialog mCommonNoticeDialog;
    /**
     * Scene number of the latest showCommonNoticeDialog call, saved even when the scene matches no
     * case and no dialog is shown.
     */
    private static int mCurrentSceneEnum;
    public static long openPushVideoTime = 0;

    /**
     * 游戏过程中的通知弹窗
     *
     * @param activity
     * @param dialogSceneBean 通知弹窗
     * @param callback        回调
     */
    public static void showCommonNoticeDialog(Activity activity, DialogSceneBean dialogSceneBean, DialogNoticeCallback callback) {
        // A finishing activity can't host a new window, so the call ends without touching the
        // static fields.
        if (activity.isFinishing()) return;

        // Each call overwrites the scene number. For an unknown scene it still changes, while
        // mCommonNoticeDialog keeps pointing at the previous dialog.
        mCurrentSceneEnum = dialogSceneBean.sceneEnum;
        switch (mCurrentSceneEnum) {
            case 30:
                // Scene 30 is the only case that takes both button labels and the message from the
                // bean; the other cases use fixed string resources for their buttons.
                mCommonNoticeDialog = new CommonDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.common_tip))
                        .setMessage(dialogSceneBean.noticeContent)
                        .setPositiveButton(dialogSceneBean.positiveText, (dialog, which) -> {
                            if (callback != null) {
                                callback.positive();
                            }
                        }).setNegativeButton(dialogSceneBean.negativeText, (dialog, which) -> {
                            if (callback != null) {
                                callback.negative();
                            }
                        
                        }).create();
                break;
                
            case 31:
                mCommonNoticeDialog = new CommonDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.common_tip))
                        .setMessage(dialogSceneBean.noticeContent)
                        .setPositiveButton(activity.getString(R.string.common_confirm), (dialog, which) -> {
                            if (callback != null) {
                                callback.positive();
                            }
                        }).setNegativeButton(activity.getString(R.string.common_think), null).create();
                break;

            /**
             * 了解
             */
            case 32:
                mCommonNoticeDialog = new CommonDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.common_tip))
                        .setMessage(dialogSceneBean.noticeContent)
                        .setPositiveButton(activity.getString(R.string.common_know), (dialog, which) -> {
                            if (callback != null) {
                                callback.positive();
                            }
                        }).create();
                break;
            /**
             * 继续游戏 / 下机
             */
            case 16:
                mCommonNoticeDialog = new CommonDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.common_tip))
                        .setMessage(activity.getString(R.string.push_exitroom_tip))
                        .setPositiveButton(activity.getString(R.string.continue_play), (dialog, which) -> {
                            if (callback != null) {
                                callback.positive();
                            }
                        }).setNegativeButton(activity.getString(R.string.push_deplane), (dialog, which) -> {
                            if (callback != null) {
                                callback.negative();
                            }
                        }).create();
                break;
            // For any scene other than 30, 31, 32 or 16, nothing is built or shown and the
            // previous dialog reference stays.
            default:
                return;
        }
        // The dialog is kept in the static field before it is shown, so hideCommonNoticeDialog can
        // dismiss it. A later call replaces the reference, so only the newest notice dialog can be
        // hidden this way.
        mCommonNoticeDialog.show();
    }

    /**
     * 抓取结束对话框
     * @param context 上下文
     * @param negListener 退出
     * @param rightClickListener 再来一局
     */
    public static Dialog showCatchFailDlg(Context context, OnSingleClickListener negListener, OnSingleClickListener rightClickListener) {
        // The image fields are drawable ids. showSparklingDialog treats 0 as "not set", so each id
        // set here makes the matching view show that image.
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter= R.drawable.doll_catch_fail;
        bean.resTitle= R.drawable.doll_catch_fail_title;
        bean.resGradient = R.drawable.doll_catch_fail_bg;
        bean.textColorCenter = ContextCompat.getColor(context, R.color.white);

        bean.textCenter = context.getString(R.string.room_play_fight);

        bean.leftBtnStr = context.getString(R.string.room_play_wait);
        bean.rightBtnStr = context.getString(R.string.room_play_again);

        // With showSparking false, the circle image stays INVISIBLE and does not rotate, even
        // though resCircle is set just below.
        bean.showSparking = false;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;

        // The centre image is scaled from a 375-wide design to the real screen width. For example,
        // a 1080 px screen gives 180 * 1080 / 375 = 518 px square.
        int  imgCenterWidthHeight  = (int) (180 * SystemUtil.getScreenWidth(context) / 375f);
        bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgCenterWidthHeight,
                imgCenterWidthHeight);
        // Pins the image top to the gradient image's top, 28 dp down. startToStart and endToEnd of
        // 0 (the ConstraintLayout parent id) centre it horizontally.
        bean.imgCenterParams.topToTop = R.id.img_base_gradient;
        bean.imgCenterParams.topMargin = DensityUtils.dp2px(28f);
        bean.imgCenterParams.startToStart = 0;
        bean.imgCenterParams.endToEnd = 0;

        // A width:height ratio string that showSparklingDialog sets as the gradient image's
        // dimensionRatio, because resGradient is non-zero here.
        bean.imgGradientRatio = "375:252";

        // These run after the button has already dismissed the dialog, and only when the matching
        // button text is non-empty.
        bean.leftClickListener = negListener;
        bean.rightClickListener = rightClickListener;
        return  showSparklingDialog(context, bean);
    }

    /**
     * 顶出失败对话框
     * @param context 上下文
     * @param showRuleGuide 是否显示 推币攻略
     * @param roomLevel  房间等级
     * @param negListener 退出
     * @param rightClickListener 再来一局
     */

    public static Dialog showPushFailDlg(Context context, boolean showRuleGuide, int roomLevel, OnSingleClickListener negListener, OnSingleClickListener rightClickListener) {
        // Final so the rule-link listener, attached after the dialog exists, can dismiss it.
        final Dialog dialog;
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter= R.drawable.doll_catch_fail;
        bean.resTitle= R.drawable.push_fail_title;
        bean.resGradient = R.drawable.doll_catch_fail_bg;
        bean.textColorCenter = ContextCompat.getColor(context, R.color.white);

        bean.textCenter = context.getString(R.string.room_play_fight);

        bean.leftBtnStr = context.getString(R.string.room_play_wait);
        bean.rightBtnStr = context.getString(R.string.room_play_again);

        bean.showSparking = false;
        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;

        TextView txtRule = null;
        // When the guide is shown, a content view is used instead of centre image params.
        // showSparklingDialog then hides the centre image and text (INVISIBLE, so they keep their
        // space) and shows this view in their place.
        if(showRuleGuide){

            View viewContent = View.inflate(context, R.layout.weight_push_fail_guide, null);
            txtRule = viewContent.findViewById(R.id.txt_rule);
            // Replaces all paint flags with underline, then turns anti-aliasing back on, because
            // setFlags clears the anti-alias flag.
            txtRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            txtRule.getPaint().setAntiAlias(true);

            // FrameLayout params because showSparklingDialog adds this view to the fl_base_content
            // container.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            viewContent.setLayoutParams(lp);
            bean.viewContent = viewContent;

            bean.imgGradientRatio = "375:252";
        }else{
            int  imgCenterWidthHeight  = (int) (180 * SystemUtil.getScreenWidth(context) / 375f);
            bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgCenterWidthHeight,
                    imgCenterWidthHeight);
            bean.imgCenterParams.topToTop = R.id.img_base_gradient;
            bean.imgCenterParams.topMargin = DensityUtils.dp2px(28f);
            bean.imgCenterParams.startToStart = 0;
            bean.imgCenterParams.endToEnd = 0;

            bean.imgGradientRatio = "375:252";
        }

        bean.leftClickListener = negListener;
        bean.rightClickListener = rightClickListener;
        // The rule link's listener is attached only after this returns, because it needs the built
        // dialog to dismiss.
        dialog = showSparklingDialog(context, bean);
        if(txtRule != null){
            // Clicking the rule link closes the dialog and reports an exit through negListener
            // with a null view. It then opens the push-coin rule dialog for the given room level.
            // Listeners must not rely on the view argument.
            txtRule.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialog.dismiss();
                    if(negListener != null){
                        negListener.onClick(null);
                    }
                    DollDialogUtils.showPushCoinRuleDialog(context, roomLevel);
                }
            });
        }
        return dialog;
    }

    /**
     * 顶出成功对话框
     * @param context 上下文
     * @param roomLevel  房间等级
     * @param negListener 退出
     * @param rightClickListener 再来一局
     */
    @SuppressLint("StringFormatMatches")
    public static Dialog showPushSucDlg(Context context, String coinName, int poolCount, boolean startPlay, int nextKeepCount, int addSpaceType, int roomLevel, OnSingleClickListener negListener, OnSingleClickListener rightClickListener) {
        final Dialog dialog;
        // Default gradient ratio. Only the pool-plus-keep text branch changes it to 375:272 for
        // the longer text, and it is applied only in the non-guide layout branch.
        String gradientRatio = "375:252";
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter= R.drawable.doll_catch_success;
        bean.resTitle= R.drawable.push_success_title;
        bean.resGradient = R.drawable.doll_catch_success_bg;
        // The text is chosen by precedence: a keep count of 0 or more wins, then a positive
        // addSpaceType, then a positive poolCount, then the plain message. For example,
        // nextKeepCount = 2 with poolCount = 5 picks the pool-keep text, while nextKeepCount = -1
        // with addSpaceType = 0 and poolCount = 5 picks integral_get_push_pool.
        if(nextKeepCount >=0){

            if(nextKeepCount > 0 && poolCount > 0){
                bean.textCenter = context.getString(R.string.fun_playing_pool_end_keep_dlg,coinName, nextKeepCount,poolCount);
                gradientRatio = "375:272";
            }else if(nextKeepCount > 0){
                bean.textCenter = context. getString(R.string.fun_playing_end_keep_dlg_content,coinName, nextKeepCount);
            }else{
                if(poolCount > 0){
                    bean.textCenter = context. getString(R.string.fun_playing_pool_end_dlg,coinName,poolCount);
                }else{
                    bean.textCenter = context.getString(R.string.fun_playing_end_dlg_content,coinName);
                }
            }
        }else if(addSpaceType > 0){
            String[] nameAddSpaceTps = context.getResources().getStringArray(R.array.room_push_task_reward_type_name);
            // addSpaceType is 1-based, so type 1 reads index 0. It must not exceed the length of
            // the string array.
            String typeNameAddSpace = nameAddSpaceTps[addSpaceType - 1];
            bean.textCenter = context.getString(R.string.integral_get_input_space_guide, typeNameAddSpace, coinName);
        }else if(poolCount > 0){
            bean.textCenter = context.getString(R.string.integral_get_push_pool, coinName, poolCount);
        }else{
            bean.textCenter = context.getString(R.string.integral_get_input_space,coinName);
        }
        // Size in sp, since TextView.setTextSize(float) uses scaled pixels. showSparklingDialog
        // applies it only when it is above 0.
        bean.textCenterSize = 16;

        bean.resCircle = R.drawable.dialog_new_user_reward_bg_push;

        // With startPlay there is no left button text. showSparklingDialog then re-anchors the
        // right button to the parent start instead of to the missing left button.
        if(startPlay){
            bean.rightBtnStr = context.getString(R.string.fun_playing_start);
        }else{
            bean.leftBtnStr = context.getString(R.string.room_play_wait);
            bean.rightBtnStr = context.getString(R.string.room_play_again);
        }
        TextView txtRule = null;
        // The guide view is used only when there is neither a keep count nor a space type (both
        // negative). The centre text chosen above is then hidden behind the guide view. Since that
        // branch needs nextKeepCount < 0, the 375:272 ratio can never apply there.
        if(addSpaceType == -1 && nextKeepCount < 0){

            View viewContent = View.inflate(context, R.layout.weight_push_fail_guide, null);
            txtRule = viewContent.findViewById(R.id.txt_rule);
            txtRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            txtRule.getPaint().setAntiAlias(true);

            // Re-colours and re-texts the guide's own message, so the same layout as the fail
            // dialog shows the coin-name text.
            TextView txtContent = viewContent.findViewById(R.id.txt);
            txtContent.setTextColor(ContextCompat.getColor(context,R.color.color_FEE202));
            txtContent.setText(context.getString(R.string.push_guide_integral,coinName));

            bean.viewContent = viewContent;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            viewContent.setLayoutParams(lp);

            bean.imgGradientRatio = "375:252";
        }else{
            int  imgCenterWidthHeight  = (int) (180 * SystemUtil.getScreenWidth(context) / 375f);
            // A positive space type switches to a different drawable, drawn smaller: 129 * 1080 /
            // 375 = 371 px on a 1080 px screen, versus 518 px for the default. It also gets a
            // larger top margin and extra space under the centre text.
            if(addSpaceType > 0){
                bean.resCenter = R.drawable.doll_catch_success_no_space;
                imgCenterWidthHeight  = (int) (129 * SystemUtil.getScreenWidth(context) / 375f);
                bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgCenterWidthHeight,
                        imgCenterWidthHeight);
                bean.textCenterMarginBottom = DensityUtils.dp2px(14f);
                bean.imgCenterParams.topMargin = DensityUtils.dp2px(36f);
            }else{
                bean.imgCenterParams = new ConstraintLayout.LayoutParams(imgCenterWidthHeight,
                        imgCenterWidthHeight);
                bean.imgCenterParams.topMargin = DensityUtils.dp2px(28f);
            }
            bean.imgCenterParams.topToTop = R.id.img_base_gradient;
            bean.imgCenterParams.startToStart = 0;
            bean.imgCenterParams.endToEnd = 0;

            bean.imgGradientRatio = gradientRatio;
        }

        bean.leftClickListener = negListener;
        bean.rightClickListener = rightClickListener;
        // Listeners that need the dialog reference are attached after this call.
        dialog = showSparklingDialog(context, bean);
        if(txtRule != null){
            txtRule.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialog.dismiss();
                    if(negListener != null){
                        negListener.onClick(null);
                    }
                    DollDialogUtils.showPushCoinRuleDialog(context, roomLevel);
                }
            });
        }

        // Set after the dialog is built, yet still effective: the centre-text click handler in
        // showSparklingDialog reads bean.contentTxtClickListener at click time. For addSpaceType 0
        // or above, tapping the text dismisses, reports exit with a null view and opens the rule
        // dialog.
        if(addSpaceType > -1){
            bean.contentTxtClickListener = new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialog.dismiss();
                    if(negListener != null){
                        negListener.onClick(null);
                    }
                    DollDialogUtils.showPushCoinRuleDialog(context, roomLevel);
                }
            };
        }
        return dialog;
    }

    /**
     * 闪闪登场公共对话框
     *
     * @param context
     * @param bean
     * @return
     */
    public static Dialog showSparklingDialog(Context context, SparklingDialogBean bean) {

        // The landSpace flag chooses between the landscape and portrait themes.
        Dialog dialog = new Dialog(context, bean.landSpace ? R.style.Landscape_dlg_Sparkling : R.style.dialog_app_sparkling);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_sparkling_base, null);
        Window window = dialog.getWindow();
        // The window is pinned to the top, stripped of decor padding and stretched over the whole
        // screen, so the inflated layout alone decides where content sits.
        window.setGravity(Gravity.TOP);
        View viewDecor = window.getDecorView();
        viewDecor.setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // In landscape, the layout may extend under system bars, with stable insets.
        if (bean.landSpace) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // On Android 9 and later, content may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // No background dimming; the layout draws its own backdrop.
        lp.dimAmount = 0f;
        window.setAttributes(lp);

        // Neither back nor outside taps close the dialog, so only the buttons (or code holding the
        // returned Dialog) can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // viewInside goes into cyt_base_content. It keeps any layout params it already has.
        // Otherwise it uses bean.viewInsideParams, or full-width wrap-height params placed below
        // the gradient image.
        if (bean.viewInside != null) {
            if(bean.viewInside.getLayoutParams() == null){
                ConstraintLayout.LayoutParams lpInside = bean.viewInsideParams;
                if(lpInside == null){
                    lpInside = new ConstraintLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpInside.topToBottom = R.id.img_base_gradient;
                }
                bean.viewInside.setLayoutParams(lpInside);
            }
            ViewGroup cytbase = view.findViewById(R.id.cyt_base_content);
            cytbase.addView(bean.viewInside);
        }
        // Set after viewInside is added, so the content view already holds every child when the
        // window takes it.
        dialog.setContentView(view);

        //  中心文案
        TextView textCenter = view.findViewById(R.id.txt_base_center);
        FontsUtils.getInstance(context).setTextViewTypeface(textCenter, Typeface.BOLD);
        if (bean.textColorCenter != null) {
            textCenter.setTextColor(bean.textColorCenter);
        }
        if (bean.textCenterSize > 0) {
            textCenter.setTextSize(bean.textCenterSize);
        }
        // Empty or null text hides the centre text with GONE, so it takes no space. Non-empty text
        // is parsed as HTML, so markup in string resources renders.
        if (!TextUtils.isEmpty(bean.textCenter)) {
            textCenter.setText(Html.fromHtml(bean.textCenter));
            textCenter.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) textCenter.getLayoutParams();

            // The bean field is read on each click rather than captured now, so callers may assign
            // contentTxtClickListener after this method returns.
            textCenter.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (bean.contentTxtClickListener != null) {
                        bean.contentTxtClickListener.onClick(v);
                    }
                }
            });
        } else {
            textCenter.setVisibility(View.GONE);
        }

        //  居中图
        ImageView imgCenter = view.findViewById(R.id.img_base_center);
        // A resCenter of 0 leaves the layout's own image and params. Caller params replace the
        // view's params entirely.
        if (bean.resCenter != 0) {
            imgCenter.setImageResource(bean.resCenter);
            if (bean.imgCenterParams != null) {
                imgCenter.setLayoutParams(bean.imgCenterParams);
            }
            // A positive imgCenterSize then overrides width and height on whatever params are in
            // place, including the caller's.
            if (bean.imgCenterSize > 0) {
                ViewGroup.LayoutParams lp2 = imgCenter.getLayoutParams();
                lp2.height = lp2.width = bean.imgCenterSize;
            }
        }

        //  渐变
        ImageView imgGradient = view.findViewById(R.id.img_base_gradient);
        if (bean.resGradient != 0) {
            imgGradient.setImageResource(bean.resGradient);
            // The ratio changes the existing params in place. The view is already in the
            // hierarchy, so the change takes effect at the next layout pass before first draw.
            if (!StringUtil.isEmpty(bean.imgGradientRatio)) {
                ConstraintLayout.LayoutParams lpGradient = (ConstraintLayout.LayoutParams) imgGradient.getLayoutParams();
                lpGradient.dimensionRatio = bean.imgGradientRatio;
            }
        }

        //  标题
        ImageView imgTitle = view.findViewById(R.id.img_base_title);
        if (bean.resTitle != 0) {
            imgTitle.setImageResource(bean.resTitle);
        }

        //  背景
        ImageView imgBg = view.findViewById(R.id.img_base_bg);
        if (bean.resCircle != 0) {
            imgBg.setImageResource(bean.resCircle);
        }

        // A full turn every 3 s about the image centre, repeating forever at constant speed.
        if(bean.showSparking){
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            imgBg.startAnimation(rotateAnimation);
        }else{
            // INVISIBLE rather than GONE, so the circle still takes up its space in the layout.
            imgBg.setVisibility(View.INVISIBLE);
        }

        TextView centerLeft = view.findViewById(R.id.tv_left);
        TextView centerRight = view.findViewById(R.id.tv_right);
        //  左边按钮（退出）
        if (!StringUtil.isEmpty(bean.leftBtnStr)) {
            centerLeft.setVisibility(View.VISIBLE);
            centerLeft.setText(bean.leftBtnStr);
            centerLeft.setOnClickListener(v -> {
                dialog.dismiss();
                if (bean.leftClickListener != null) {
                    bean.leftClickListener.onClick(v);
                }
            });
        }

        //  右边按纽（再来一局）
        if (!StringUtil.isEmpty(bean.rightBtnStr)) {
            // With no left button, the right button's start constraint is moved from the left
            // button's end (-1 unsets it) to the parent start (0), so it doesn't hang off an
            // invisible view.
            if(TextUtils.isEmpty(bean.leftBtnStr)){
                ConstraintLayout.LayoutParams lpRight = (ConstraintLayout.LayoutParams) centerRight.getLayoutParams();
                lpRight.startToEnd = -1;
                lpRight.startToStart = 0;
            }
            centerRight.setVisibility(View.VISIBLE);
            FontsUtils.getInstance(context).setTextViewTypeface(centerRight, Typeface.BOLD);
            // Unlike the left button, the right label is parsed as HTML.
            centerRight.setText(Html.fromHtml(bean.rightBtnStr));
            centerRight.setOnClickListener(v -> {
                dialog.dismiss();
                if (bean.rightClickListener != null) {
                    bean.rightClickListener.onClick(v);
                }
            });
        }

        ViewGroup fcytContent = view.findViewById(R.id.fl_base_content);
        // A content view takes over the centre area. The image and text stay INVISIBLE, keeping
        // their space, and the view is added to fl_base_content.
        if(bean.viewContent != null){
            imgCenter.setVisibility(View.INVISIBLE);
            textCenter.setVisibility(View.INVISIBLE);
            fcytContent.addView(bean.viewContent);
        }

        // An exception from show (for example, a window that can no longer be added) is printed
        // and swallowed. The dialog is returned either way, so callers can't assume it is on
        // screen.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 居中内文弹窗的内容宽度
     */
    public static int getCenterInsideDialogContentWidth(){
        // Screen width minus 68 dp, using the application context. For example, a 1080 px screen
        // at density 3 gives 1080 - 204 = 876 px.
        return SystemUtil.getScreenWidth(ApplicationEntrance.getInstance()) - DensityUtils.dp2px(68);
    }
    /**
     * 居中内文的公共弹窗
     * @param context
     * @param bean
     * @return
     */
    public static Dialog showCommCenterInsideDialog(Context context, CenterInsideDialogBean bean) {

        // Theme precedence: heightWrap always wins, then a positive dialogStyle from the bean,
        // then the landscape or portrait default.
        int themeResId = bean.dialogStyle;

        // 如果未内嵌dialog theme 则进行赋值
        if(themeResId <= 0){
            themeResId = bean.landSpace ? R.style.Landscape_dlg : R.style.dialog_app;
        }
        // 高度自适应时使用对应 theme
        if(bean.heightWrap){
            themeResId = R.style.dialog_height_wrap;
        }
        Dialog dialog = new Dialog(context,themeResId);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_common_center_inside, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        View viewDecor = window.getDecorView();
        viewDecor.setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // As in showSparklingDialog, landscape lets the layout extend under system bars.
        if (bean.landSpace) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        WindowManager.LayoutParams lp = window.getAttributes();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.dimAmount = 0f;
        // In wrap-height mode the window is only as tall as its content, centred, with a light dim
        // (0.2). Otherwise it stays full-screen at the top with no dim.
        if(bean.heightWrap){
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            lp.dimAmount = 0.2f;
        }else{
            lp.dimAmount = 0f;
        }
        window.setAttributes(lp);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // 标题
        TextView titleBase = (TextView) view.findViewById(R.id.txt_title_base);
        //内容
        TextView tvTxt = (TextView) view.findViewById(R.id.tvText);

        // Each optional part is filled in only when its bean field is set; otherwise the layout's
        // own defaults stay.
        if (!TextUtils.isEmpty(bean.title)) {
            titleBase.setText(bean.title);
        }
        if (bean.subIvTitle > 0) {
            ImageView subIvTitle = (ImageView) view.findViewById(R.id.iv_sub_title);
            subIvTitle.setVisibility(View.VISIBLE);
            subIvTitle.setImageDrawable(ContextCompat.getDrawable(context, bean.subIvTitle));
        }

        if(!TextUtils.isEmpty(bean.bottomTip)){
            TextView textDownTime = (TextView) view.findViewById(R.id.tv_down_time_tip);
            textDownTime.setVisibility(View.VISIBLE);
            textDownTime.setText(bean.bottomTip);
        }

        //时间倒计时
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        // The countdown view is looked up through the dialog, which works only after
        // setContentView. updateDlgTime later finds the same view by id to refresh it.
        if (!TextUtils.isEmpty(bean.titleTime)) {
            tvTime.setVisibility(View.VISIBLE);
            FontsUtils.getInstance(dialog.getContext()).setTextViewTypeface(tvTime, Typeface.NORMAL);
            tvTime.setText(bean.titleTime);
        }


        View viewOutSize = view.findViewById(R.id.img_out_side_base);

        // dlgDimensionRatio sets the shape of the outer box. A non-zero outHeight then clears any
        // ratio and sets a fixed height, so outHeight wins when both are given.
        if (!TextUtils.isEmpty(bean.dlgDimensionRatio)) {
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) viewOutSize.getLayoutParams();
            lp2.dimensionRatio = bean.dlgDimensionRatio;
        }

        //  需要对特殊高度进行处理的
        if (bean.outHeight != 0) {
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) viewOutSize.getLayoutParams();
            lp2.dimensionRatio = "";
            lp2.height = bean.outHeight;
        }

        // The box is narrowed by equal side margins. For example, 1080 px at widthPercent 0.8
        // gives an 864 px box with 108 px margins.
        if(bean.widthPercent > 0){
            int screenWidth = SystemUtil.getScreenWidth(context);
            int dlgWidth = (int) (screenWidth * bean.widthPercent);
            int margin = (screenWidth - dlgWidth) / 2;
            ConstraintLayout.LayoutParams lpOutSize = (ConstraintLayout.LayoutParams)viewOutSize.getLayoutParams();
            lpOutSize.leftMargin = margin;
            lpOutSize.rightMargin = margin;
        }
        // 关闭
        View imgCloseBase = view.findViewById(R.id.img_close_base);
        // The close button is hidden unless showCancel is set, but its listener is always
        // attached.
        imgCloseBase.setVisibility(bean.showCancel ? View.VISIBLE: View.GONE);
        imgCloseBase.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Closing dismisses only with autoDismiss. The negative callback and then
                // dlgMMBack with code 3 run either way, so the callbacks can close the dialog
                // themselves.
                if (bean.autoDismiss) {
                    dialog.dismiss();
                }
                if (bean.dialogNoticeCallback != null) {
                    bean.dialogNoticeCallback.negative(dialog, v);
                }
                if (bean.dlgMMBack != null) {
                    bean.dlgMMBack.onBtnMMBack(dialog, v, 3);
                }
            }
        });

        // 居中按钮
        FrameLayout fytFrameLayout;
        View cardBase;
        // Two layouts: a centre bottom button area (fyt_center_btn_base) or the normal one. The
        // chosen pair of container and card receives viewInside below.
        if(bean.showCenterBottomText){
            fytFrameLayout = view.findViewById(R.id.fyt_center_btn_base);
            cardBase = view.findViewById(R.id.card_center_btn_base);

            ViewGroup  textContentBase = view.findViewById(R.id.fyt_center_txt_base);
            textContentBase.setVisibility(View.VISIBLE);
            // A custom bottom view replaces everything in the text container. The built-in button,
            // its animation, style and click handling are then all skipped.
            if(bean.viewCenterBottomText != null){
                bean.viewCenterBottomText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textContentBase.removeAllViews();
                textContentBase.addView(bean.viewCenterBottomText);
            }else{
                MoreLayerTextView tvBottom = (MoreLayerTextView) view.findViewById(R.id.more_layer_center_txt_base);

                // A centerTextStyle of 0 or above is used as a Typeface style (for example
                // Typeface.BOLD); negative values keep the current typeface.
                if(bean.centerTextStyle >= 0){
                    FontsUtils.getInstance(context).setTextViewTypeface(tvBottom.getTextView(), bean.centerTextStyle);
                }

                // Shrinks the bottom button to 90% and back in a 1000 ms breathing cycle,
                // repeating forever. It is started through AnimUtils.startWhileAttached rather
                // than directly.
                if(bean.showCenterBreatheAnim){
                    ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(tvBottom, View.SCALE_Y, 1f, 0.9f);
                    ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(tvBottom, View.SCALE_X, 1f, 0.9f);

                    scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                    animatorSet.setInterpolator(new BreatheInterpolator());
                    animatorSet.setDuration(1000);

                    AnimUtils.startWhileAttached(tvBottom, animatorSet);
                }
                if(bean.moreLayerTextStyle != 0){
                    tvBottom.setStyle(bean.moreLayerTextStyle);
                }
                // Clicking hides the dialog only with btnAutoClose, then calls the positive
                // callback and dlgMMBack with code 1. Code 1 lets a shared dlgMMBack tell this
                // button apart from the close button (code 3).
                tvBottom.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (bean.btnAutoClose) {
                            DialogUtils.hideDialog(dialog);
                        }
                        if (bean.dialogNoticeCallback != null) {
                            bean.dialogNoticeCallback.positive(dialog, v);
                        }
                        if (bean.dlgMMBack != null) {
                            bean.dlgMMBack.onBtnMMBack(dialog, v, 1);
                        }
                    }
                });

                if(!TextUtils.isEmpty(bean.centerBottomText)){
                    tvBottom.setText(bean.centerBottomText);
                }
            }
        }else{
            fytFrameLayout = view.findViewById(R.id.fyt_normal_base);
            cardBase = view.findViewById(R.id.card_normal_base);
        }
        // The chosen card is made visible. viewInside takes precedence over contentStr, and with
        // neither set the text view stays as laid out.
        cardBase.setVisibility(View.VISIBLE);
        if (bean.viewInside != null) {
            // Missing params default to filling the container and are stored back into the bean,
            // so a reused bean keeps them.
            if(bean.viewInsideParams == null){
                bean.viewInsideParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            bean.viewInside.setLayoutParams(bean.viewInsideParams);
            fytFrameLayout.addView(bean.viewInside);
        } else if (!TextUtils.isEmpty(bean.contentStr)) {
            tvTxt.setVisibility(View.VISIBLE);
            tvTxt.setText(bean.contentStr);
        }
        // Shown only while the context passes ActivityUtils.checkNoFinish; failures are printed.
        // The dialog is returned unshown otherwise.
        if(ActivityUtils.checkNoFinish(context)){
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dialog;
    }

    /**
     * Used by showCommonNoticeDialog. Methods take no arguments, and either may never be called,
     * depending on which buttons the scene builds.
     */
    public interface DialogNoticeCallback {
        void positive();

        void negative();
    }

    /**
     * Each method receives the dialog and the clicked view, so the implementation can dismiss the
     * dialog or tell the sources apart.
     */
    public interface DialogNoticeCallbackWithView {
        void positive(Dialog dialog, View view);

        void negative(Dialog dialog, View view);
    }

    /**
     * Refreshes the tv_time countdown of a shown dialog, such as one from
     * showCommCenterInsideDialog. It returns silently when the dialog is null, not showing, or has
     * no such view.
     */
    public static void updateDlgTime(Dialog infoDialog, int auth_guard_time) {
        if (infoDialog == null) return;
        if (!infoDialog.isShowing()) return;
        TextView tvTime = infoDialog.findViewById(R.id.tv_time);
        if (tvTime == null) return;
        // Zero or negative seconds hide the timer. Above 60 the value is formatted by
        // DateUtils.convertSecTommss. From 1 to 60 it is shown as a two-digit number, so 7 shows
        // "07" and 60 shows "60".
        if (auth_guard_time > 0) {
            tvTime.setVisibility(View.VISIBLE);
            if (auth_guard_time > 60) {
                tvTime.setText(DateUtils.convertSecTommss(auth_guard_time));
            } else {
                tvTime.setText(String.format(Locale.getDefault(), "%02d", auth_guard_time));
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏游戏过程中的通知弹窗
     */
    public static void hideCommonNoticeDialog() {
        // Dismisses only the most recently created notice dialog. The reference is not cleared, so
        // later calls dismiss the same instance again.
        if (mCommonNoticeDialog != null) {
            mCommonNoticeDialog.dismiss();
        }
    }

    /**
     * 显示Dialog 类
     *
     * @param context
     * @param dialog
     */
    public static void showDialog(Context context, Dialog dialog) {
        // Same operation with the arguments in the other order; both reach the overload below.
        showDialog(dialog, context);
    }

    public static void showDialog(Dialog dlg, Context context) {
        if (dlg == null) return;
        // For an activity context, the dialog is shown only while ActivityUtils.checkNoFinish
        // passes. Other contexts show it directly. Exceptions from show are ignored in both paths,
        // so a null dialog or failed show simply does nothing.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (ActivityUtils.checkNoFinish(act)) {
                try {
                    dlg.show();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                dlg.show();
            } catch (Exception e) {
            }
        }
    }

    public static void dismissDialog(Dialog dlg){
        if (dlg == null) return;
        // The context comes from the dialog itself, so callers pass only the dialog. Dismiss
        // errors are ignored as in showDialog.
        Context context = dlg.getContext();
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (ActivityUtils.checkNoFinish(act)) {
                try {
                    dlg.dismiss();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                dlg.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Alias for dismissDialog, used by the centre button in showCommCenterInsideDialog.
     */
    public static void hideDialog(Dialog dlg) {
        dismissDialog(dlg);
    }

    public static DispatchDialog getBaseFullScreenDialog(Context context) {
        return getBaseFullScreenDialog(context, new BaseCommonDialogBean());
    }

    public static DispatchDialog getBaseFullScreenDialog(Context context, BaseCommonDialogBean bean) {
        // Returns null for a null context, so callers must check before configuring the result.
        // The dialog is configured but not shown.
        if (context == null) return null;
        DispatchDialog dialog;
        // hideBar picks a HideBarDialog with the full-screen theme; otherwise a plain
        // DispatchDialog with the base theme.
        if(bean.hideBar){
            dialog = new HideBarDialog(context, R.style.BASE_DIALOG_FULL_SCREEN);

        }else{
            dialog = new DispatchDialog(context, R.style.BASE_DIALOG);
        }

        Window window = dialog.getWindow();
        View viewDecor = window.getDecorView();
        viewDecor.setPadding(0, 0, 0, 0);

        int screenWidth, screenHeight;
        // Screen size is measured for the orientation named in the bean, so a landscape dialog
        // uses the landscape width and height.
        screenWidth = ScreenUtils.getScreenSize(context, true, bean.landscape);
        screenHeight = ScreenUtils.getScreenSize(context, false, bean.landscape);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a 1080 px width at widthPercent 0.9 gives a 972 px window.
        attributes.width = (int) (screenWidth * bean.widthPercent);
        if (bean.heightWrap) {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
        } else {
            // An explicit heightDialog wins; 0 means full screen height.
            attributes.height = bean.heightDialog != 0 ? bean.heightDialog : screenHeight;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // -1 marks "no dim given" and becomes 0.8. Any other value, including 0, is used as-is.
        if (bean.dimAmount == -1f) {
            attributes.dimAmount = 0.8f;
        } else {
            attributes.dimAmount = bean.dimAmount;
        }

        // Applied after the heightWrap gravity, so bottomAnim moves even a wrap-height dialog to
        // the bottom and adds the slide animation style.
        if (bean.bottomAnim) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_bottom);
        }

        window.setAttributes(attributes);
        // One flag controls both back-press and outside-tap cancellation.
        dialog.setCancelable(bean.cancelAble);
        dialog.setCanceledOnTouchOutside(bean.cancelAble);

        return dialog;

    }

    /**
     * A callback that receives only the dialog.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }
}
