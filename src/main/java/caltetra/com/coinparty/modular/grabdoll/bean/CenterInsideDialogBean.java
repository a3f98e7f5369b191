/*
 * Mutable settings holder for a centered dialog with one or two buttons. It carries the inner view
 * and its layout params, a ratio string, text fields, button callbacks and sizing flags. The
 * constructor sets only whether the center-bottom text shows. Other fields keep their field
 * defaults: centerTextStyle -1, showCancel true, autoDismiss true, breathe animation off.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

import android.view.View;
import android.widget.FrameLayout;

import caltetra.com.coinparty.base.ComDlgMMBack;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;

/**
 * 居中弹窗(单或双按钮)
 */
public class CenterInsideDialogBean {
    public View viewInside;
    public FrameLayout.LayoutParams viewInsideParams;
    public String dlgDimensionRatio;

    public boolean showCenterBottomText;
    public int centerTextStyle = -1;
    public String title, titleTime, contentStr, bottomTip, centerBottomText;
    public ComDlgMMBack dlgMMBack;
    public float widthPercent;
    public boolean heightWrap;
    public int outHeight;
    public boolean showCancel = true;
    public DialogUtils.DialogNoticeCallbackWithView dialogNoticeCallback;
    public boolean autoDismiss = true;
    // 中间呼吸动画功能
    public boolean showCenterBreatheAnim = false;
    public View viewCenterBottomText;
    public boolean landSpace = false;
    public int subIvTitle;
    public boolean btnAutoClose;

    public int dialogStyle;

    public int moreLayerTextStyle;

    /**
     * Every other field must be set directly after construction; nothing here checks that the
     * fields agree with each other.
     */
    public CenterInsideDialogBean(boolean showCenterBottomText) {
        this.showCenterBottomText = showCenterBottomText;
    }
}
