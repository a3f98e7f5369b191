package caltetra.com.coinparty.common.widget.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.databinding.ToastCenterRoundAndImageBinding;

/**
 * App-wide toasts in the app's own layout, and the waiting dialog of the base screens.
 * init must run first (the Application does it); toasts may be requested from any thread and are
 * shown on the main thread, each one replacing the one before.
 */
public class Toaster {

    private static Context sContext;
    @LayoutRes
    private static int sLayoutId;
    @IdRes
    private static int sTextId;
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    /**
     * @param layoutId   layout of a plain toast
     * @param textViewId id of the TextView in that layout that shows the message
     */
    public static void init(Context context, @LayoutRes int layoutId, @IdRes int textViewId) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sLayoutId = layoutId;
        sTextId = textViewId;
    }

    public static void toast(@StringRes int resId) {
        if (sContext != null) {
            toast(sContext.getString(resId));
        }
    }

    /**
     * Shows the message near the bottom. An empty message shows nothing.
     */
    public static void toast(final CharSequence msg) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(sContext).inflate(sLayoutId, null);
                TextView text = view.findViewById(sTextId);
                text.setText(msg);
                show(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        sContext.getResources().getDisplayMetrics().heightPixels / 8);
            }
        });
    }

    public static void toastCenterRound(@StringRes int resId) {
        if (sContext != null) {
            toastCenterRound(sContext.getString(resId));
        }
    }

    /**
     * Shows the message in the middle of the screen, in the rounded toast with the image on top.
     */
    public static void toastCenterRound(final String msg) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                ToastCenterRoundAndImageBinding binding = ToastCenterRoundAndImageBinding.inflate(LayoutInflater.from(sContext));
                binding.message.setText(msg);
                show(binding.getRoot(), Gravity.CENTER, 0);
            }
        });
    }

    /**
     * Cancels the toast on screen, so that none stays up after the app exits.
     */
    public static void resetToastOnExit() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
            }
        });
    }

    /**
     * Shows and returns a waiting dialog: a spinner with the message under it (none when the
     * message is empty). cancelOut lets back and a touch outside close it.
     */
    public static Dialog showWaitingDialog(Context context, String message, boolean cancelOut) {
        Dialog dialog = new Dialog(context, R.style.dialog_loading);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(padding / 2f);
        content.setBackground(bg);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            content.addView(text);
        }
        dialog.setContentView(content);
        dialog.setCancelable(cancelOut);
        dialog.setCanceledOnTouchOutside(cancelOut);
        dialog.show();
        return dialog;
    }

    private static void show(View view, int gravity, int yOffset) {
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = new Toast(sContext);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
        sToast = toast;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
