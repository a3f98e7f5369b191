/*
 * Options for a common dialog: title, text or custom view, positive and negative buttons with
 * their listeners and drawables, and title and close decorations. It extends the base size and
 * behavior options.
 */
package caltetra.com.coinparty.bean;

import android.view.View;

import androidx.annotation.DrawableRes;

import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

public class CommonDialogBean extends BaseCommonDialogBean {

    public boolean autoDismiss;//autoDismiss 点了button是否自动消失
    public DialogUtils.OnClickListener posClickListener;
    public DialogUtils.OnClickListener negClickListener;
    public String buttonPos;
    public String buttonNeg;
    public @DrawableRes int posBtnDrawable, negBtnDrawable;
    public String title;
    public String content;
    public boolean center;
    public View viewContent;
    public boolean shortPosButton;//收缩一些 button
    public boolean showTitle, showClose;
    public String titleTime;
    public @DrawableRes int titleLeftDrawable;
    public String subIvTitle;
    public boolean nowShow;
    public @DrawableRes int fytDrawable;
    public float topPrecent;
    public Runnable beforeClickCloseRunnable;

    /**
     * The implicit super() runs first, so cancelAble is false, dimAmount is -1, widthPercent is 1
     * and heightWrap is true. This constructor then turns on auto dismiss, the title, the close
     * button and nowShow.
     */
    public CommonDialogBean() {
        autoDismiss = true;
        showTitle = true;
        showClose = true;
        nowShow = true;
    }
}
