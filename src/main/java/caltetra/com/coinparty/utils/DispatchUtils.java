/*
 * Runs a callback only for touch events whose action is MOVE, UP or CANCEL. Any other action, DOWN
 * included, does nothing, and so does a null callback.
 */
package caltetra.com.coinparty.utils;

import android.view.MotionEvent;

import caltetra.com.coinparty.common.widget.DispatchDialog;

public class DispatchUtils {
    public static void processDispatch(MotionEvent ev, Runnable run) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (run != null) {
                run.run();
            }
        }
    }

    /**
     * Works the same way as the Runnable version, but passes the triggering event on to the
     * callback.
     */
    public static void processDispatch(MotionEvent ev, DispatchDialog.DispatchRunnable run) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (run != null) {
                run.run(ev);
            }
        }
    }
}
