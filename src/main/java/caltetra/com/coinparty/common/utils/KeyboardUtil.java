/*
 * Static helpers that show and hide the soft keyboard through InputMethodManager, each obtained
 * from the context, view or window passed in. The hide variants differ only in where the window
 * token comes from: an EditText, a Window's decor view, an Activity's current focus or a raw
 * IBinder. isShouldHideInput tests a touch against a view's rectangle. The two
 * processHideKeyboardDispatchEvent overloads use it on ACTION_DOWN to close the keyboard when a
 * tap lands outside the focused view and, in the varargs form, outside every listed exempt view.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import caltetra.com.coinparty.ApplicationEntrance;

/**
 * 键盘工具类
 */

public class KeyboardUtil {

    /**
     * 显示 软键盘
     */
    public static void showKeyboard(Context context) {
        // toggleSoftInput shows the keyboard if it is hidden but can hide it if it is already
        // shown, so this is not a plain show.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 显示软键盘
     * @param edit 输入焦点
     */
    public static void showKeyboard(EditText edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput targets the given field, then the toggle call follows as in the Context
        // overload.
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏软键盘
     * @param binder 输入窗口标识
     */
    public static void hideKeyboard(Context context, IBinder binder) {
        // The caller supplies the window token directly, for example from a view's getWindowToken.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binder, InputMethodManager.SHOW_FORCED);
    }
    /*
     * 隐藏键盘通过currentfocus,不用传递edittext
     * @param activity 当前Activity
     * */
    public static void hideKeyBoardWithCurrentFocus(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without a focused view there is no token to use, so nothing is hidden.
            if(activity.getCurrentFocus()!=null){
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.SHOW_FORCED);
            }
    }

    /**
     * 隐藏软键盘
     * @param window 输入Window
     */
    public static void hideKeyboard(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so no particular field needs focus.
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     * @param activity 输入Activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Same idea as the Window overload, reaching the decor view through the activity's window.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     * @param context 输入上下文
     * @param edit 输入框
     */
    public static void hideKeyboard(Context context, EditText edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * 显示/隐藏 软键盘<br/>
     * <b>注意：</b> 会有逻辑问题
     *
     * <pre>
     * eg:
     * 显示软键盘后可以被此方法隐藏, 但是隐藏软键盘后无法显示
     * </pre>
     */
    public static void toggleKeyboard(Context context) {
        // HIDE_NOT_ALWAYS lets the toggle hide a keyboard that was shown explicitly, but not one
        // forced on.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 根据点击的位置距离与焦点EditText位置距离判断是否需要隐藏软键盘
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when no view is given, so a missing focus never causes hiding.
        if (v != null ) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: a view at window position (100, 200) sized 300x50 spans x 100..400 and y
            // 200..250; a touch at (150, 220) is inside and returns false, while (150, 300)
            // returns true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the border counts as outside; the
            // touch position is compared with the view's window location as it is.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 没有焦点View时忽略
        return false;
    }

    /**
     * 用于联系页面设计比较特殊软件盘点击其他地方隐藏处理，例如在表情栏和键盘切换时，点击之前的EditText，会优先执行当前的dispatch方法
     * 此时，软键盘会隐藏，接着会回调一次焦点变化的 事件给EditText，然后点击其他地方不会有效隐藏软键盘
     * @param ev
     * @param activity 上下文
     * @return 是否消费事件
     */
    public static boolean processHideKeyboardDispatchEvent(MotionEvent ev , Activity activity ){
        boolean dispatchResult = false;

        // Only ACTION_DOWN is checked, so a move or up event never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = activity.getCurrentFocus();
            //判断是否需要隐藏键盘
            if (KeyboardUtil.isShouldHideInput(v, ev)) {
                KeyboardUtil.hideKeyboard(activity);
                // Returning true tells the caller the keyboard was hidden for this touch.
                dispatchResult = true;
            }
        }
        return dispatchResult;
    }

    public static void hideKeyboard(EditText edit) {
        // Uses the application context rather than the field's own, so it works without an
        // Activity.
        InputMethodManager imm = (InputMethodManager) ApplicationEntrance.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * 扩展方法
     * 处理优化需求，希望点击非EditText、非指定View的地方，隐藏键盘
     * @param ev
     * @param activity
     * @param ignorableViews 不需要区分的 宽高范围的view
     * @return
     */
    public static boolean processHideKeyboardDispatchEvent(MotionEvent ev , Activity activity ,View... ignorableViews ){
        boolean handle = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View，主要作用是如果当前焦点是编辑框，如果点击区域并非是当前编辑框也非其他允许的VIew，软键盘消失
            View v = activity.getCurrentFocus();
            //判断是否需要隐藏键盘
            if (KeyboardUtil.isShouldHideInput(v, ev)) {
                //不是EditText范围内 才继续判断其他VIew范围有效性，如果点击在其他VIew范围内，softkeyboard不受影响
                handle = true;
                // Any exempt view that contains the touch cancels the hide; with no exempt views
                // this behaves like the two-argument overload.
                for (View ignorableView : ignorableViews) {
                    // A null entry also cancels the hide, since isShouldHideInput returns false
                    // for null.
                    if (!KeyboardUtil.isShouldHideInput(ignorableView, ev)) {
                        handle = false;
                        break;
                    }
                }
                if (handle) {
                    KeyboardUtil.hideKeyboard(activity);
                }
            }

        }
        return handle;
    }

}
