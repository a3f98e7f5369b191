/*
 * Draws a fixed-size rounded progress bar: a background bar with a fill bar on top, whose width
 * follows a progress value from 0 to 1. init sizes both rectangles once at construction.
 * setProgress recomputes only the fill rectangle and requests a redraw. onDraw paints the
 * background and then the fill, and setColorFill swaps the fill colour from a colour resource.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

public class BadgeProgressBar extends View {

    /**
     * Fraction of the bar that is filled. setProgress keeps it between 0 and 1, and it is 0 until
     * the first call.
     */
    private float mProgress;

    private int mColorBG;
    private int mColorFill;
    /**
     * Last resource id passed to setColorFill, kept so a repeated id skips the lookup and the
     * redraw.
     */
    private int mColorFillRes;

    private RectF mRectFBG;
    private RectF mRectFFill;

    private Paint mPaintBG;
    private Paint mPaintFill;

    private int mWidth;
    private int mHeight;
    /**
     * Corner radius is half the bar height, so both ends are full semicircles.
     */
    private int mRadius;

    private Context mContext;

    /**
     * The fill's right edge is progress times the bar width, but never less than two radii, so
     * progress 0 or a tiny value still draws a complete round cap. For example, with mWidth 600
     * and mRadius 9, progress 0.01 gives 6, which is below 18, so 18 is used; progress 0.5 gives
     * 300.
     */
    private float getFillRight() {
        float width = mWidth * mProgress;
        if (mProgress == 0 || width < mRadius * 2) {
            return mRadius * 2;
        } else {
            return width;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mColorBG = ContextCompat.getColor(mContext, R.color.color_black_trans_10);
        mColorFill = ContextCompat.getColor(mContext, R.color.white);

        mPaintBG = new Paint();
        mPaintBG.setStyle(Paint.Style.FILL);
        mPaintBG.setAntiAlias(true);
        mPaintBG.setColor(mColorBG);

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setAntiAlias(true);
        mPaintFill.setColor(mColorFill);

        mRectFBG = new RectF();
        mRectFFill = new RectF();

        // The bar size is fixed here in code through DensityUtils rather than taken from the
        // layout, and both rectangles are built from these values.
        mWidth = DensityUtils.dp2px(context, 200);
        mHeight = DensityUtils.dp2px(context, 6);
        mRadius = mHeight / 2;

        mRectFBG.set(0, 0, mWidth, mHeight);
        mRectFFill.set(0, 0, getFillRight(), mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The background is drawn first so the fill is painted over it.
        canvas.drawRoundRect(mRectFBG, mRadius, mRadius, mPaintBG);
        canvas.drawRoundRect(mRectFFill, mRadius, mRadius, mPaintFill);
        canvas.restore();
    }


    public void setColorFill(@ColorRes int colorId) {
        if (mColorFillRes != colorId) {
            mColorFillRes = colorId;
            mColorFill = ContextCompat.getColor(mContext, colorId);
            mPaintFill.setColor(mColorFill);
            invalidate();
        }
    }

    public BadgeProgressBar(Context context) {
        this(context, null);
    }

    public BadgeProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setProgress(float progress) {
        // Clamp to 0..1 so the fill never runs past the bar width; for example, 1.4 becomes 1 and
        // -0.2 becomes 0.
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }
        mProgress = progress;
        // Only the fill rectangle depends on progress; the background rectangle stays as init set
        // it.
        mRectFFill.set(0, 0, getFillRight(), mHeight);
        invalidate();
    }
}
