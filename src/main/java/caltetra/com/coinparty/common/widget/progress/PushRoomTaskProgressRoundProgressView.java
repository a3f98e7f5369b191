/*
 * Custom view holding one progress value in mProgress, which onDraw renders as two rounded
 * rectangles with fully round ends: a translucent track over the whole view and a fill from the
 * left edge. setProgress clamps the value, then either sets it at once or runs a 300 ms
 * ValueAnimator from the value now shown to the target. The animator writes each frame into
 * mProgress and redraws. Each call cancels the previous animator first, so at most one runs.
 */
package caltetra.com.coinparty.common.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Pill-shaped progress bar of the push room task: a dark track and a yellow fill whose length
 * follows a progress from 0 to 1, optionally animated to the new value.
 */
public class PushRoomTaskProgressRoundProgressView extends View {

    /**
     * Track and fill colours as ARGB ints; the track's alpha lets the background show through.
     */
    private static final int COLOR_TRACK = 0x66000000;
    private static final int COLOR_FILL = 0xFFFEE202;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private ValueAnimator mAnimator;

    public PushRoomTaskProgressRoundProgressView(Context context) {
        this(context, null);
    }

    public PushRoomTaskProgressRoundProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushRoomTaskProgressRoundProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param progress clamped to 0..1
     */
    public void setProgress(float progress, boolean animate) {
        // Clamped: 1.4 becomes 1 and -0.2 becomes 0.
        float target = Math.max(0, Math.min(1, progress));
        if (mAnimator != null) {
            // Cancelling stops further updates, so mProgress keeps the value reached so far.
            mAnimator.cancel();
        }
        if (animate) {
            // Starting from mProgress lets an interrupted animation carry on from where it
            // stopped.
            mAnimator = ValueAnimator.ofFloat(mProgress, target);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mProgress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as radius makes both ends semicircles.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Zero progress draws only the track, since even a tiny fill would be widened to a full
        // circle below.
        if (mProgress > 0) {
            // Never narrower than the height, so the rounded ends stay whole.
            mRect.right = Math.max(getWidth() * mProgress, getHeight());
            mPaint.setColor(COLOR_FILL);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
