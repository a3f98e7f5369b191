/*
 * Runs a callback for move, up and cancel touch events and does nothing for down or any other
 * action. The two overloads differ only in the callback: a plain Runnable, or a
 * DispatchDialog.DispatchRunnable that also receives the event.
 */
package caltetra.com.coinparty.common.utils;

import android.view.MotionEvent;

import caltetra.com.coinparty.common.widget.DispatchDialog;

/**
 * dispatch
 */

public class DispatchUtils {

    public static void processDispatch(MotionEvent ev, Runnable runnable) {
        if ((ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public static void processDispatch(MotionEvent ev, DispatchDialog.DispatchRunnable runnable) {
        if ((ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            if (runnable != null) {
                runnable.run(ev);
            }
        }
    }
}
