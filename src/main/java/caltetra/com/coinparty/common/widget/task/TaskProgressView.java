/*
 * Draws a horizontal pill-shaped progress bar in three layers: a 1dp outer ring, a background
 * track inset by the ring, and a fill bar inset by another 1dp whose length follows a progress
 * fraction from 0 to 1. The rectangles are computed in onSizeChanged from the view size and again
 * in setProgress. onDraw only paints the rounded rectangles in order. The corner radius is half
 * the height, so both ends are semicircles.
 */
package caltetra.com.coinparty.common.widget.task;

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

public class TaskProgressView extends View {

    private int mHeight;
    private int mWidth;
    private RectF mRectFBG;  //背景
    private RectF mRectFBGStroke;  //背景描边

    private RectF mRectFFill; // 填充
    private RectF mRectFFillStroke; // 填充描边

    private Paint mPaintBG;
    private Paint mPaintStroke;
    private Paint mPaintFill;

    private int mRadius;

    /**
     * The fraction of the width to fill; setProgress keeps it within 0 to 1.
     */
    private float mProgress;
    private int mColorBG;
    private int mColorFill;
    private int mColorStroke;

    /**
     * The last resource id passed to setColorBG, kept so a repeat call skips the lookup; it starts
     * at 0.
     */
    @ColorRes
    private int mColorBGRes;

    private int mStrokeWidth;

    private Context mContext;

    public TaskProgressView(Context context) {
        this(context, null);
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        mRadius = mHeight / 2;

        // 外
        mRectFBGStroke.set(0, 0, mWidth, mHeight);
        mRectFFillStroke.set(0, 0, getFillRight(), mHeight);

        // 内
        mRectFBG.set(mStrokeWidth, mStrokeWidth, mWidth - mStrokeWidth, mHeight - mStrokeWidth);

        // 中
        mRectFFill.set(mStrokeWidth * 2, mStrokeWidth * 2, getFillRight() - mStrokeWidth * 2, mHeight - mStrokeWidth * 2);
    }

    private float getFillRight() {
        float right = mWidth * mProgress;
        // 进度为 0 或右边界小于端帽的 2 倍时，取端帽的 2 倍
        if (mProgress == 0 || right < mRadius * 2) {
            right = mRadius * 2;
        }
        return right;
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        mColorBG = ContextCompat.getColor(context, R.color.color_E0E0FF);
        mColorStroke = ContextCompat.getColor(context, R.color.home_bg);
        mColorFill = ContextCompat.getColor(context, R.color.home_bg);


        mPaintBG = new Paint();
        mPaintBG.setStyle(Paint.Style.FILL);// 充满
        mPaintBG.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaintBG.setColor(mColorBG);

        mPaintFill = new Paint();
        mPaintFill.setStyle(Paint.Style.FILL);// 充满
        mPaintFill.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaintFill.setColor(mColorFill);

        mPaintStroke = new Paint();
        // This paint fills rather than outlines; the ring comes from the background drawn inside
        // it.
        mPaintStroke.setStyle(Paint.Style.FILL);// 充满
        mPaintStroke.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaintStroke.setColor(mColorStroke);

        mRectFBG = new RectF();
        mRectFBGStroke = new RectF();

        mRectFFill = new RectF();
        mRectFFillStroke = new RectF();

        // 1dp in pixels, used as the ring thickness and as the inset step for the inner
        // rectangles.
        mStrokeWidth = DensityUtils.dp2px(mContext, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Each shape is drawn over the previous one: ring base first, then background, then fill.
        canvas.drawRoundRect(mRectFBGStroke, mRadius, mRadius, mPaintStroke);
        canvas.drawRoundRect(mRectFBG, mRadius, mRadius, mPaintBG);
        canvas.drawRoundRect(mRectFFill, mRadius, mRadius, mPaintFill);

        canvas.restore();
    }

    /**
     * 设置背景颜色
     */
    public void setColorBG(@ColorRes int colorBGRes) {
        if (mColorBGRes != colorBGRes) {
            mColorBGRes = colorBGRes;

            mColorBG = ContextCompat.getColor(mContext, colorBGRes);
            mPaintBG.setColor(mColorBG);
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // Values outside 0 to 1 are clamped, so 1.4 draws a full bar and -0.2 draws the minimum
        // bar.
        if (progress > 1) {
            progress = 1f;
        } else if(progress < 0) {
            progress = 0f;
        }
        mProgress = progress;

        // Rebuilds the fill from the current size. If this runs before layout, mWidth and mHeight
        // are still 0, and onSizeChanged later recomputes the fill from the stored mProgress.
        mRectFFill.set(mStrokeWidth * 2, mStrokeWidth * 2, getFillRight() - mStrokeWidth * 2, mHeight - mStrokeWidth * 2);
        mRectFFillStroke.set(0, 0, getFillRight(), mHeight);

        invalidate();
    }
}
