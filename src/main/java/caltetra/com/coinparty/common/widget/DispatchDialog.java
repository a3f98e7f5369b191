/*
 * Dialog base that passes every touch event, together with a caller-set DispatchRunnable, to
 * DispatchUtils before normal dispatch. It also adds its window without focus and makes it
 * focusable once shown.
 */
package caltetra.com.coinparty.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.common.utils.DispatchUtils;

public class DispatchDialog extends Dialog {

    public interface DispatchRunnable {
        public void run(MotionEvent event);
    }

    protected DispatchRunnable mRunnableOnDispatch;

    public DispatchDialog(@NonNull Context context) {
        super(context);
    }

    public DispatchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DispatchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Runs before the superclass dispatch, so DispatchUtils gets each event even when the
        // dialog content consumes it. The runnable may still be null here if no setter call was
        // made.
        DispatchUtils.processDispatch(ev, mRunnableOnDispatch);
        return super.dispatchTouchEvent(ev);
    }

    public void setRunnableOnDispatch(DispatchRunnable mRunnableOnDispatch) {
        this.mRunnableOnDispatch = mRunnableOnDispatch;
    }

    @Override
    public void show() {
        // The window is added while FLAG_NOT_FOCUSABLE is set. The flag is cleared right after
        // show, so the dialog can take key input afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
