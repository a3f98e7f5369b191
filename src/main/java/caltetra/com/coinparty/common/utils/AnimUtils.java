package caltetra.com.coinparty.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Starts looping view animations and remembers them per view, so that cancelAnim(view) stops the
 * one running and a restart never stacks animators on a view.
 */
public class AnimUtils {

    private static final Map<View, Animator> sAnimators = new WeakHashMap<>();

    public static AnimatorSet startBreathAnim(View view) {
        return startBreathAnim(view, true);
    }

    /**
     * Scales the view up by 10% and back, over and over (1.6 s a breath).
     *
     * @param bindView whether cancelAnim(view) may stop it; when false the caller keeps the set
     */
    public static AnimatorSet startBreathAnim(View view, boolean bindView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.1f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(1600);
        if (bindView) {
            startAnim(view, set);
        } else {
            set.start();
        }
        return set;
    }

    public static void startAnim(View view, Animator animator) {
        cancelAnim(view);
        synchronized (sAnimators) {
            sAnimators.put(view, animator);
        }
        animator.start();
    }

    /**
     * Starts the animator now, cancels it when the view leaves its window and starts it again when
     * the view comes back.
     */
    public static void startWhileAttached(View view, Animator animator) {
        animator.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
    }

    /**
     * Stops the animation started on the view through this class and puts its scale back.
     */
    public static void cancelAnim(View view) {
        if (view == null) {
            return;
        }
        Animator animator;
        synchronized (sAnimators) {
            animator = sAnimators.remove(view);
        }
        if (animator != null) {
            animator.cancel();
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }
}
