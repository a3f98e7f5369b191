/*
 * Static helpers that configure Android Dialog windows and build two bottom-sheet dialogs. Each
 * setter reads the dialog Window's LayoutParams, overwrites gravity, size, dim and cutout mode,
 * and writes them back with setAttributes. One boolean sets both cancel flags. Shorter overloads
 * only fill in defaults and delegate to the longest one in their family. showPushFixDlg and
 * showSendDanmuDialog inflate their own layouts, wire listeners, apply the same bottom-sheet
 * window setup inline, then show the dialog and return it so the caller can dismiss it later.
 * getBaseFullScreenDialog returns an unshown, non-cancelable dialog for the caller to fill.
 */
package caltetra.com.coinparty.modular.grabdoll.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleAdapter;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnItemClickListener;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.modular.grabdoll.adapter.SendChatDanmuAdapter;

public class ComDlgUtils {

    public static void setDlgComAttributes(Dialog dialog , boolean isCanCancel , int type){
        // Height -1 is MATCH_PARENT and dim 0 leaves the background undarkened, so the window
        // fills the screen height over an undimmed background.
        setDlgComAttributes( dialog ,  isCanCancel ,  type,  -1 ,  0 ) ;
    }

    public static void setDlgComAttributes(Dialog dialog , boolean isCanCancel , int type , int dlgHeight , float dimAmount){
        // Passing bottom=false keeps the dialog centered and without the slide animation.
        setDlgComAttributes( dialog ,  isCanCancel ,  type,  dlgHeight ,  dimAmount ,  false) ;
    }

    /**
     * 设置弹窗的通用属性
     * type 弹窗宽度，-1为铺满
     */
    public static void setDlgComAttributes(Dialog dialog , boolean isCanCancel , int type , int dlgHeight , float dimAmount , boolean bottom){
        Window window = dialog.getWindow();
        // Only the bottom variant gets the slide animation; the centered branch keeps whatever
        // animation the dialog's style already sets.
        if(bottom){//放在底部
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.animation_bottom_in_out);
        }else {
            window.setGravity(Gravity.CENTER);
        }

        // 去掉Dialog的上下边距（默认是有的）
        View view = window.getDecorView();
        view.setPadding(0,0,0,0);

        // The attributes object is edited in place and only takes effect once it is passed back to
        // setAttributes below.
        WindowManager.LayoutParams lp = window.getAttributes();
        // layoutInDisplayCutoutMode only exists from API 28 (P), so older devices must skip this
        // assignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//全屏，适配刘海屏幕
        }

        // type is used directly as the width: -1 (MATCH_PARENT) fills the width, -2 (WRAP_CONTENT)
        // fits the content, and a positive value is a size in pixels.
        lp.width = type;
        lp.height = dlgHeight;
        // dimAmount runs from 0 (no darkening) to 1 (fully black behind the dialog).
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        // One flag drives both the back key and outside-touch cancelling, so the two cannot differ
        // through this method.
        dialog.setCancelable(isCanCancel);
        dialog.setCanceledOnTouchOutside(isCanCancel);
    }



    /**
     * 屏幕底部的弹窗
     * @param dialog
     * @param cancel
     */
    public static void setBottomDlgAttributes(Dialog dialog , boolean cancel){
        // Defaults are animation on, width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT): a
        // full-width sheet as tall as its content.
        setBottomDlgAttributes(dialog , cancel,true ,-1 ,-2);
    }

    /**
     * 屏幕底部的弹窗
     * @param dialog
     * @param cancel
     * @param showAnimation
     */
    public static void setBottomDlgAttributes(Dialog dialog , boolean cancel , boolean showAnimation){
        setBottomDlgAttributes(dialog , cancel,showAnimation ,-1 ,-2);
    }

    /**
     * 屏幕底部的弹窗
     * @param dialog
     * @param cancel
     * @param showAnimation
     * @param width
     * @param height
     */
    public static void setBottomDlgAttributes(Dialog dialog , boolean cancel , boolean showAnimation , int width , int height){
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // 去掉Dialog的上下边距（默认是有的）
        View view = window.getDecorView();
        view.setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();

        if(showAnimation){
            window.setWindowAnimations(R.style.animation_bottom_in_out);
        }else {
            // Passing 0 clears every window animation, including one from the theme, so the sheet
            // appears without sliding.
            window.setWindowAnimations(0);
        }

        // Unlike setBottomDlgMMAttr, this family sets neither dimAmount nor the cutout mode, so
        // both stay at the theme's values.
        lp.width = width;
        lp.height = height;

        window.setAttributes(lp);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 设置全屏，隐藏导航栏
     * @param dialog
     */
    public static void setFullScreenDlg(Dialog dialog){
        // Hides the navigation bar at once. On its own this flag is cleared by the system on the
        // next touch, and that change triggers the listener below.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // On every visibility change a fuller immersive set is re-applied.
                // IMMERSIVE_STICKY lets a swipe show the bars briefly and hides them again without
                // clearing the flags.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        |View.SYSTEM_UI_FLAG_FULLSCREEN;
                dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        });
    }



    /**
     * 设置形状的颜色
     * @param drawableShape
     * @param color
     */
    public static void setGradientDrawableColor(GradientDrawable drawableShape , int color){
        drawableShape.setColor(color);
    }



    /**
     * 推送修复弹窗
     */
    public static Dialog showPushFixDlg(Context context , Runnable callback){
        // The dialog is captured by the click listeners below, so it must stay effectively final.
        Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_fix,null);

        TextView txtFixTip = (TextView) view.findViewById(R.id.txt_fix_tip);
        String fixTip = context.getString(R.string.push_fix_dialog_tip);
        SpannableString spannableString = new SpannableString(fixTip);
        // colorStart is where the dark substring begins inside the tip; from there to the end is
        // colored. For example, tip "ABCDE" with dark part "CD" gives 2, coloring "CDE". The tip
        // must contain the dark substring, since otherwise indexOf gives -1 and setSpan rejects a
        // negative start.
        int colorStart = fixTip.indexOf(context.getString(R.string.push_fix_dialog_tip_dark));
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start joins the colored part, while
        // text added at the end does not.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context , R.color.home_bg)), colorStart, fixTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtFixTip.setText(spannableString);

        TextView tvCallFix = (TextView) view.findViewById(R.id.tv_call_fix);
        View stvCancel = (View) view.findViewById(R.id.stv_cancel);

        tvCallFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before either path runs, so the confirmation dialog or the
                // callback never appears over it.
                dialog.dismiss();
                // The stored flag defaults to true, so only the first tap shows a confirmation and
                // later taps run the callback directly. The flag is cleared before the user
                // answers, so cancelling that confirmation still uses up the first time.
                boolean isFirstFix = SPUtil.getBoolean(context, "sp_first_push_fix", true);
                if(isFirstFix){
                    SPUtil.setBoolean(context, "sp_first_push_fix", false);
                    new CommonDialog.Builder(context)
                            .setTitle(context.getString(R.string.common_tip))
                            .setTitleColor(ContextCompat.getColor(context, R.color.home_bg))
                            .setMessageColor(ContextCompat.getColor(context , R.color.home_bg))
                            .setMessage(context.getString(R.string.push_fix_content))
                            .setPositiveButton(context.getString(R.string.push_call), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A null callback makes the positive button only close the
                                    // confirmation.
                                    if(callback!=null){
                                        callback.run();
                                    }
                                }
                            }).setNegativeButton(context.getString(R.string.common_cancel), null)
                            .create().show();
                }else {
                    if(callback!=null){
                        callback.run();
                    }
                }
            }
        });

        stvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This applies what setBottomDlgAttributes(dialog, true) would: bottom gravity, no
        // padding, slide animation, full width and content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        window.setWindowAnimations(R.style.animation_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before it is returned, so the caller receives a visible dialog it
        // can dismiss.
        dialog.show();
        return dialog;
    }

    /**
     * 展示自定义弹幕消息
     * @param context
     * @param customDanmuList 自定义弹幕消息
     * @param callback 回调
     */
    public static Dialog showSendDanmuDialog(Context context,List<String> customDanmuList, SendCallback callback){
        final Dialog dialog = new Dialog(context, R.style.dialog_base_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_danmu_content, null);

        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView mTvSend = view.findViewById(R.id.tv_send);
        EditText mEtContent = view.findViewById(R.id.et_content);
        View viewClick = view.findViewById(R.id.view_click);

        // Focus is requested before showing so that the keyboard call at the end has a focused
        // target.
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();

        final BaseRecycleAdapter<String> adapter = new SendChatDanmuAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Preset messages appear as one horizontal, scrollable row above the input.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.reFreshData(customDanmuList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, View v, int position) {
                // Tapping a preset replaces the input instead of appending to it. The cursor moves
                // to the end so further typing continues after the preset.
                mEtContent.setText((String) o);
                mEtContent.setSelection(mEtContent.getText().length());
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send turns highlight color only when the text has something besides whitespace.
                // For example, "  " trims to length 0 and stays grey. The button stays clickable
                // in both colors.
                if(s.toString().trim().length()>0){
                    mTvSend.setTextColor(context.getResources().getColor(R.color.color_FFC31A));
                }else {
                    mTvSend.setTextColor(context.getResources().getColor(R.color.color_C7C8CB));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before sending, so an empty or all-space input reaches the
                // callback as "". The input is cleared only when a callback exists, and the dialog
                // stays open so several messages can be sent.
                if(callback!=null){
                    callback.sendDanmu(mEtContent.getText().toString().trim() , mEtContent);
                    mEtContent.setText("");
                }
            }
        });

        viewClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The keyboard is hidden before dismissing, while the EditText is still attached
                // to a window.
                KeyboardUtil.hideKeyboard(context , mEtContent);
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 去掉Dialog的上下边距（默认是有的）
        View viewInner = window.getDecorView();
        viewInner.setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        try {
            // When the Activity is finishing, the dialog is built and returned but never shown. A
            // context that is not an Activity makes the cast throw; that is only logged, and the
            // dialog is shown anyway.
            if(((Activity)context).isFinishing()){
                return dialog;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
        // The keyboard is requested only after show(), once the EditText is in a visible window.
        KeyboardUtil.showKeyboard(mEtContent);
        return dialog;
    }

    public interface SendCallback{
        /**
         * The callback receives the trimmed text plus the EditText itself, for example to hide the
         * keyboard.
         */
        void sendDanmu(String content,EditText editText);
    }

    /*********以下是特定整个屏幕的Dialog*********/
    public static Dialog getBaseFullScreenDialog(Context context){
        // The window is not shown here. The caller must set content and call show(), and must
        // dismiss the dialog in code because both cancel flags are false.
        Dialog baseDlg = new Dialog(context, R.style.BASE_DIALOG);
        Window window = baseDlg.getWindow();
        //去掉上下左右默认边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗体大小
        int width = ScreenUtils.getScreenSize(context, true,false);
        // The height is the pixel value ScreenUtils returns with both flags false, while the width
        // below simply fills the parent.
        int height = ScreenUtils.getScreenSize(context, false,false);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//全屏，适配刘海屏幕
        }
        window.setAttributes(params);
        //点击弹框意外的范围是否要关闭弹框
        baseDlg.setCancelable(false);
        baseDlg.setCanceledOnTouchOutside(false);

        return baseDlg;
    }

    /**
     * 居中弹窗，背景透明度0.8
     * @param dialog
     * @param cancel
     * @param type
     */
    public static void setDlgMMAttr(Dialog dialog , boolean cancel , int type){
        // Delegates with height -2 (WRAP_CONTENT) and dim 0.8; the width comes from type.
        setDlgMMAttr(dialog, cancel, type, -2 , 0.8f);
    }

    /**
     * 居中弹窗，宽度铺满，背景透明度0.8
     * @param dialog
     */
    public static void setDlgMMAttr(Dialog dialog){
        // This variant is not cancelable, full width, as tall as its content and centered.
        setDlgMMAttr(dialog, false, -1, -2,0.8f);
    }
    public static void setDlgMMAttrFullScreen(Dialog dialog, boolean isFull){

        // Height is the pixel size ScreenUtils gives for the dialog's own context, with isFull
        // passed through as its third argument.
        setDlgMMAttr(dialog, false, -1, ScreenUtils.getScreenSize(dialog.getContext(),false, isFull),0.8f);
    }


    public static void setDlgMMAttr(Dialog dialog , boolean cancel , int type , int dlgHeight , float dlgBackDim){
        setDlgMMAttr(dialog, cancel, type, dlgHeight , dlgBackDim , false);
    }

    /**
     * Same steps as setDlgComAttributes, except the bottom branch sets no slide animation.
     */
    public static void setDlgMMAttr(Dialog dialog , boolean cancel , int type , int dlgHeight , float dlgBackDim , boolean bottom){
        Window window = dialog.getWindow();
        if(bottom){//放在底部
            window.setGravity(Gravity.BOTTOM);
        }else {
            window.setGravity(Gravity.CENTER);
        }
        // 去掉Dialog的上下边距（默认是有的）
        View view = window.getDecorView();
        view.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//全屏，适配刘海屏幕
        }
        lp.width = type;
        lp.height = dlgHeight;
        lp.dimAmount = dlgBackDim; //背景透明度
        window.setAttributes(lp);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel); //点击其他区域是否可以消失
    }

    public static void setBottomDlgMMAttr(Dialog dialog , boolean cancel){
        // Defaults match setBottomDlgAttributes: animation on, full width, content height.
        setBottomDlgMMAttr(dialog , cancel,true ,-1 ,-2);
    }
    public static void setBottomDlgMMAttr(Dialog dialog , boolean cancel , boolean showAnimation){
        setBottomDlgMMAttr(dialog , cancel,showAnimation ,-1 ,-2);
    }
    /**
     * This differs from setBottomDlgAttributes only by also setting the cutout mode and a fixed
     * dim.
     */
    public static void setBottomDlgMMAttr(Dialog dialog , boolean cancel , boolean showAnimation , int width , int height){
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 去掉Dialog的上下边距（默认是有的）
        View view = window.getDecorView();
        view.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if(showAnimation){
            window.setWindowAnimations(R.style.animation_bottom_in_out);
        }else {
            window.setWindowAnimations(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//全屏，适配刘海屏幕
        }
        // The dim is fixed at 0.8 here; callers that need another value must use setDlgMMAttr with
        // bottom=true.
        lp.dimAmount = 0.8f ;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }
}
