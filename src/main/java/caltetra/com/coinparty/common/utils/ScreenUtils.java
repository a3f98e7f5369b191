/*
 * Reads screen dimensions in pixels and the current orientation. Sizes come from the default
 * display, either from getMetrics (the area apps can use) or from getRealMetrics (the full
 * physical size). An option can report the longer side as the width whatever the orientation.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class ScreenUtils {

    /**
     * 获取宽度
     *
     * @param mContext
     * @return
     */
    public static int getScreenWidth(Context mContext) {
        // Same result as getScreenWidthNoBar, because both use the app-usable metrics and the real
        // orientation.
        return getScreenSizeNoBar(mContext, true, false);
    }

    public static int getScreenHeight(Context mContext) {
        // Uses the real metrics, so the height counts any system navigation bar. This differs from
        // the width methods above.
        return getScreenSize(mContext, false, false);
    }

    public static int getScreenWidthNoBar(Context mContext) {
        return getScreenSizeNoBar(mContext, true, false);
    }

    /**
     * 后面没有bar
     *
     * @param mContext
     * @param isWidth
     * @param isMax    true 宽取较大的一边 false 按实际方向
     * @return
     */
    public static int getScreenSizeNoBar(Context mContext, boolean isWidth, boolean isMax) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // With isMax, a portrait 1080x2340 screen is reported as width 2340 and height 1080.
        // Without it, the current orientation decides the values.
        if (isMax && height > width) {
            int temp = height;
            height = width;
            width = temp;

        }


        if (isWidth) {
            return width;
        } else {
            return height;
        }


    }

    public static int getScreenSize(Context mContext, boolean isWidth, boolean isMax) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (isMax && height > width) {
            int temp = height;
            height = width;
            width = temp;

        }


        if (isWidth) {
            return width;
        } else {
            return height;
        }


    }

    /**
     * 应用去虚拟导航栏
     *
     * @param context
     * @return
     */
    public static int getAppScreenH(AppCompatActivity context) {
        Window window = context.getWindow();
        if (window != null) {
            View viewById = window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
            if (viewById != null) {
                // The content view has height 0 until it is laid out. In that case the method
                // falls back to the full real screen height instead.
                if (viewById.getHeight() != 0) {
                    return viewById.getHeight();
                }
            }
        }

        return getScreenHeight(context);
    }

    /**
     * 验证现在是不是竖屏
     *
     * @param mContext
     * @return
     */
    public static boolean checkIsPortrait(Context mContext) {
        // Only ORIENTATION_PORTRAIT counts. Landscape and undefined both return false.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//当前 竖屏 显示
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取 状态栏高度
     *
     * @param mContext
     * @return
     */
    public static int getStatusBarHeight(Context mContext) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name in the android package, then
        // converts it to pixels for this device's density.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = mContext.getResources().getDimensionPixelSize(resourceId);

        return result;
    }

}
