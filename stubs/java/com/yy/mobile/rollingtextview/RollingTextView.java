/*
 * Stand-in for RollingTextView (com.yy.mobile.rollingtextview is not served here): a TextView
 * that shows the text it is set to; setText(text, true) rolls the new text in from below over
 * the animation duration with the animation interpolator.
 */
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

public class RollingTextView extends TextView {
    private long animationDuration = 750L;
    private Interpolator animationInterpolator;
    private Strategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    public void setCharStrategy(Strategy strategy) {
        charStrategy = strategy;
    }

    public void setText(CharSequence text, boolean animate) {
        boolean changed = !String.valueOf(text).contentEquals(getText());
        setText(text);
        if (animate && changed && getHeight() > 0) {
            float from = charStrategy.getDirection() == Direction.SCROLL_UP ? getHeight() : -getHeight();
            animate().cancel();
            setTranslationY(from);
            animate().translationY(0f).setDuration(animationDuration).setInterpolator(animationInterpolator).start();
        }
    }
}
