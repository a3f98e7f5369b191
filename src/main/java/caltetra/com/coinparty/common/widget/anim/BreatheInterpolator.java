package caltetra.com.coinparty.common.widget.anim;

import android.view.animation.Interpolator;

/**
 * Breathing ease: slow at both ends and fastest in the middle, along half a cosine wave, so a
 * repeated scale or alpha animation swells and settles smoothly.
 */
public class BreatheInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) ((1 - Math.cos(Math.PI * input)) / 2);
    }
}
