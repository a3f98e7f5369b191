package caltetra.com.coinparty.common.utils;

import android.view.MotionEvent;
import android.view.View;

public class ViewUtils {

    /**
     * True when the touch, in screen coordinates, falls inside the view's bounds on screen.
     */
    public static boolean inRangeOfView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
