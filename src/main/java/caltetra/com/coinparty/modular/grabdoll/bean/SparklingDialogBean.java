/*
 * Settings holder for the sparkling-style dialog: drawable resources, a center text with size and
 * colour, two button labels and click listeners, and layout params for the inner and center views.
 * Sparkling starts enabled by default.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import caltetra.com.coinparty.common.listener.OnSingleClickListener;

public class SparklingDialogBean {
    public View viewContent;
    @DrawableRes
    public int resCircle;
    public boolean showSparking = true;
    public int resGradient;
    public String imgGradientRatio;
    public int resTitle;
    public int textCenterSize;
    public int resCenter;
    public int imgCenterSize;
    public String textCenter;
    @ColorInt
    public Integer textColorCenter;
    /**
     * Defaults to -1 instead of 0, so a value that was never set differs from a real zero margin.
     */
    public int textCenterMarginBottom = -1;
    public String leftBtnStr, rightBtnStr;
    public OnSingleClickListener leftClickListener, rightClickListener, contentTxtClickListener;
    public boolean landSpace;
    public ConstraintLayout.LayoutParams viewInsideParams, imgCenterParams;
    public View viewInside;
}
