/*
 * Applies window settings to an Android Dialog: gravity, width, height, dim amount, display-cutout
 * mode and whether it can be cancelled. Each convenience overload fills in defaults and forwards
 * to the six-argument setDlgMMAttr or the five-argument setBottomDlgMMAttr. The dialog must
 * already have a window, because getWindow() is used without a null check.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import caltetra.com.coinparty.R;

public class ComDlgUtils {


    /**
     * Keeps the caller's width, wraps the height and dims the background to 0.8; the single cancel
     * flag controls both the back key and touches outside the dialog.
     */
    public static void setDlgMMAttr(Dialog dialog, boolean cancel, int width){
        setDlgMMAttr(dialog, cancel, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
    }

    public static void setDlgMMAttr(Dialog dialog) {
        setDlgMMAttr(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
    }

    public static void setDlgMMAttrFullScreen(Dialog dialog, boolean includeStatusBar) {
        // Takes the height from ScreenUtils.getScreenSize, passing includeStatusBar through, so
        // the dialog fills the screen vertically.
        setDlgMMAttr(dialog, false, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenSize(dialog.getContext(), false, includeStatusBar), 0.8f);
    }

    public static void setDlgMMAttr(Dialog dialog, boolean cancel, int width, int height, float dimAmount) {
        setDlgMMAttr(dialog, cancel, width, height, dimAmount, false);
    }

    public static void setDlgMMAttr(Dialog dialog, boolean cancel, int width, int height, float dimAmount, boolean isBottom) {
        Window win = dialog.getWindow();
        if (isBottom) {
            win.setGravity(Gravity.BOTTOM);
        } else {
            win.setGravity(Gravity.CENTER);
        }
        // Removes the decor view padding so MATCH_PARENT reaches the screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip it;
        // SHORT_EDGES lets the window extend into a notch area.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.P){
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.width = width;
        lp.height = height;
        lp.dimAmount = dimAmount;
        win.setAttributes(lp);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public static void setBottomDlgMMAttr(Dialog dialog, boolean cancel) {
        setBottomDlgMMAttr(dialog, cancel, true, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setBottomDlgMMAttr(Dialog dialog, boolean cancel, boolean openAnim) {
        setBottomDlgMMAttr(dialog, cancel, openAnim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setBottomDlgMMAttr(Dialog dialog, boolean cancel, boolean openAnim, int width, int height) {
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        if (openAnim) {
            // With openAnim false, 0 clears any window animation instead of keeping the default
            // one.
            win.setWindowAnimations(R.style.anim_bottom);
        } else {
            win.setWindowAnimations(0);
        }
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The dim is fixed at 0.8 here, unlike setDlgMMAttr, where the caller supplies it.
        lp.dimAmount = 0.8f;
        lp.width = width;
        lp.height = height;
        win.setAttributes(lp);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

}
