/*
 * Base set of dialog display options: cancelability, hidden bars, orientation, bottom animation,
 * sizing, dim amount, gravity, title image and close margin. Both constructors set the same
 * defaults, dimAmount -1, widthPercent 1 and heightWrap true, and differ only in how cancelAble is
 * set.
 */
package caltetra.com.coinparty.bean;

import androidx.annotation.DrawableRes;

public class BaseCommonDialogBean {
    public boolean cancelAble;
    public boolean hideBar;
    public boolean landscape;
    public boolean bottomAnim;
    public boolean widthMatch;
    public float dimAmount;
    /**
     * Boxed, so it can stay null when gravity is not set, unlike the primitive options.
     */
    public Integer gravity;
    public String contentRatio;
    public float widthPercent;
    public boolean heightWrap;
    public @DrawableRes int titleRes;
    public int heightDialog;
    public int closeMarginEnd;

    public BaseCommonDialogBean() {
        this.cancelAble = false;
        this.dimAmount = -1;
        this.widthPercent = 1f;
        this.heightWrap = true;
    }

    /**
     * Same defaults as the no-argument constructor, with cancelAble taken from the caller.
     */
    public BaseCommonDialogBean(boolean cancelAble) {
        this.dimAmount = -1;
        this.widthPercent = 1f;
        this.heightWrap = true;
        this.cancelAble = cancelAble;
    }
}
