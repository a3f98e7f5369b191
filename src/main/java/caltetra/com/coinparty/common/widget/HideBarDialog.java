/*
 * DispatchDialog that, while landSpace is true (the default), shows itself with the status and
 * navigation bars hidden in sticky immersive mode. With landSpace false it shows as a plain dialog
 * through the parent's show.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 隐藏两个bar
public class HideBarDialog extends DispatchDialog {

    protected boolean landSpace = true;

    public HideBarDialog(@NonNull Context context) {
        super(context);
    }

    public HideBarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public HideBarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void fullScreenImmersive(View view) {
        // The LAYOUT flags let content extend under the bars, the HIDE and FULLSCREEN flags remove
        // the bars, and IMMERSIVE_STICKY lets a swipe reveal them only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void show() {
        if (landSpace) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.show();
            // The flags go onto the decor view after super.show has run and before the window is
            // made focusable again.
            fullScreenImmersive(getWindow().getDecorView());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            super.show();
        }
    }

    /**
     * Read only inside show, so a change applies from the next show call.
     */
    public void setLandSpace(boolean landSpace) {
        this.landSpace = landSpace;
    }
}
