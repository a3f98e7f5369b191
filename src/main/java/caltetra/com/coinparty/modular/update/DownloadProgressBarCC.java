/*
 * Draws a segmented progress bar: an outer rounded border, an inset background, and up to 50
 * pill-shaped cells for progress given as a fraction from 0 to 1. onSizeChanged works out the
 * layout rectangles and the width of one cell from the view size. onDraw repeats the first cell
 * rectangle by translating the canvas once per filled cell.
 */
package caltetra.com.coinparty.modular.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

public class DownloadProgressBarCC extends View {

    private int mWidth;
    private int mHeight;

    private Paint mPaintStroke;
    private Paint mPaintBG;
    private Paint mPaintFill;

    private RectF mRectFBG;
    private RectF mRectFBGStroke;
    private RectF mRectFFill;

    private int mRadiusStroke;
    private int mRadius;

    /**
     * Gap between cells and between the cells and the background edge, 1dp.
     */
    private int mFillMargin;

    /**
     * Width of one of the 50 cells.
     */
    private float mWidthFill;

    private float mProgress;

    public DownloadProgressBarCC(Context context) {
        this(context, null);
    }

    public DownloadProgressBarCC(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBarCC(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        //边框
        mRectFBGStroke.set(0, 0, mWidth, mHeight);
        //背景
        int padding = DensityUtils.dp2px(2.0f);
        // The background is inset 2dp from the border rectangle, so the border shows as a 2dp
        // frame around it.
        mRectFBG.set(padding, padding, mWidth - padding, mHeight - padding);

        mFillMargin = DensityUtils.dp2px(1.0f);

        // 进度分为50格，每格宽度
        mWidthFill = (float) (mWidth - padding * 2 - mFillMargin * 51) / 1.0f / 50.0f;
        float top = padding + mFillMargin;
        float right = padding + mFillMargin + mWidthFill;
        // Only the first cell's rectangle is stored; onDraw moves the canvas to place the others.
        mRectFFill.set(padding + mFillMargin, top, right, mHeight - padding - mFillMargin);


    }

    private void init(Context context) {
        mPaintBG = new Paint();
        mPaintBG.setStyle(Paint.Style.FILL);
        mPaintBG.setAntiAlias(true);
        mPaintBG.setColor(ContextCompat.getColor(context, R.color.main_bg_color));

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setAntiAlias(true);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.color_FEE202));

        mPaintStroke = new Paint();
        mPaintStroke.setStyle(Paint.Style.FILL);
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setColor(ContextCompat.getColor(context, R.color.home_bg));

        mRectFBG = new RectF();
        mRectFBGStroke = new RectF();
        mRectFFill = new RectF();

        mRadius = DensityUtils.dp2px(2.0f);
        mRadiusStroke = DensityUtils.dp2px(4.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(mRectFBGStroke, mRadiusStroke, mRadiusStroke, mPaintStroke);
        canvas.drawRoundRect(mRectFBG, mRadius, mRadius, mPaintBG);
        // The fraction maps to whole cells, so 0.5 gives 25 cells. At least one cell is drawn,
        // even at 0.
        int count = (int) (mProgress * 50);
        count = Math.max(count, 1);
        // The save and restore pair undoes the cumulative translations, so the next frame starts
        // again from the first cell.
        canvas.save();
        for (int i = 0; i < count; i++) {
            // A corner radius of half the cell width rounds each cell into a pill shape.
            canvas.drawRoundRect(mRectFFill, mWidthFill / 1.0f / 2.0f, mWidthFill / 1.0f / 2.0f, mPaintFill);
            canvas.translate(mWidthFill + mFillMargin, 0);
        }
        canvas.restore();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // invalidate must be called on the UI thread.
        invalidate();
    }
}
