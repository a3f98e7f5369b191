package caltetra.com.coinparty.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Draws the view on a hardware layer while the animation runs, and back on none once it ends or
 * is cancelled.
 */
public class HardWareAnimatorListener extends AnimatorListenerAdapter {

    private final View mView;

    public HardWareAnimatorListener(View view) {
        mView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mView != null) {
            mView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mView != null) {
            mView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
