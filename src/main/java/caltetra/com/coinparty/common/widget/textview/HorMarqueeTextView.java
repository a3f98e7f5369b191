/*
 * Replaces TextView drawing with its own scroll once startScroll is called. Each onDraw computes
 * the text's x from the time since mStartTime and requests the next frame. Before that call, the
 * text draws as in a normal TextView.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that, once started, scrolls from the right edge out past the left edge and
 * starts again, at a steady 50dp a second, however short the text is.
 */
public class HorMarqueeTextView extends AppCompatTextView {

    private String mShowText = "";
    private boolean mScrolling;
    private long mStartTime;
    private final float mSpeed;

    public HorMarqueeTextView(Context context) {
        this(context, null);
    }

    public HorMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HorMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Pixels per millisecond.
        mSpeed = 50 * context.getResources().getDisplayMetrics().density / 1000f;
    }

    public void setShowText(String text) {
        mShowText = text == null ? "" : text;
        setText(mShowText);
        // Restarts the run, so new text enters from the right edge.
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void startScroll() {
        mScrolling = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mScrolling) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(mShowText);
        // The text starts with its left edge at the right border and is gone once its right edge
        // passes 0, so one pass covers the view width plus the text width.
        float distance = getWidth() + textWidth;
        if (distance > 0) {
            // The modulo restarts each pass. At 0.1px/ms (density 2), with width 300 and text 100,
            // after 5000ms 500 % 400 = 100, so x = 200.
            float travelled = ((SystemClock.uptimeMillis() - mStartTime) * mSpeed) % distance;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the line box vertically; fm.top is negative.
            float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
            canvas.drawText(mShowText, getWidth() - travelled, baseline, paint);
        }
        // Keeps asking for frames while scrolling.
        postInvalidateOnAnimation();
    }
}
