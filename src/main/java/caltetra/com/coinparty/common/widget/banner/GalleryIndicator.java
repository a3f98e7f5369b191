/*
 * Custom view that measures and draws a horizontal row of mCount equal cells, each mSize wide with
 * mSpace between them, and marks the cell at mCurrent. Defaults are set first in pixels from the
 * display density, then replaced by XML attributes when present. setCount changes the size, so it
 * re-measures as well as redraws; setCurrent only redraws. Each cell uses the drawable for its
 * state when one is set, otherwise a filled circle of mRadius in the state's colour.
 */
package caltetra.com.coinparty.common.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

/**
 * A row of page points, one selected. Points are circles in point_normal_color and
 * point_seleted_color, or the normal_draw and select_draw drawables (point_size wide) when given.
 * gravity takes android.view.Gravity's LEFT, RIGHT or CENTER_HORIZONTAL (the default).
 */
public class GalleryIndicator extends View {

    /**
     * Shared by every circle; only its colour changes from point to point.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;
    private int mGravity;
    private int mNormalColor;
    private int mSelectedColor;
    private float mRadius;
    private float mSize;
    private float mSpace;
    private Drawable mNormalDrawable;
    private Drawable mSelectedDrawable;

    public GalleryIndicator(Context context) {
        this(context, null);
    }

    public GalleryIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 3 dp radius and 6 dp gap, so cells are 6 dp wide unless point_size is set.
        mRadius = 3 * density;
        mSpace = 6 * density;
        // Half-transparent white for unselected points.
        mNormalColor = 0x80FFFFFF;
        mSelectedColor = Color.WHITE;
        mGravity = Gravity.CENTER_HORIZONTAL;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryIndicator);
            mCount = a.getInt(R.styleable.GalleryIndicator_count, 0);
            mGravity = a.getInt(R.styleable.GalleryIndicator_gravity, mGravity);
            mNormalDrawable = a.getDrawable(R.styleable.GalleryIndicator_normal_draw);
            mSelectedDrawable = a.getDrawable(R.styleable.GalleryIndicator_select_draw);
            mNormalColor = a.getColor(R.styleable.GalleryIndicator_point_normal_color, mNormalColor);
            mSelectedColor = a.getColor(R.styleable.GalleryIndicator_point_seleted_color, mSelectedColor);
            mRadius = a.getDimension(R.styleable.GalleryIndicator_point_radius, mRadius);
            mSize = a.getDimension(R.styleable.GalleryIndicator_point_size, 0);
            mSpace = a.getDimension(R.styleable.GalleryIndicator_space, mSpace);
            a.recycle();
        }
        // A missing or zero point_size falls back to the circle's diameter: a 3 dp radius gives 6
        // dp cells.
        if (mSize <= 0) {
            mSize = mRadius * 2;
        }
    }

    public void setCount(int count) {
        mCount = count;
        // An index at or past the new count would match no cell, so it goes back to the first
        // point.
        if (mCurrent >= count) {
            mCurrent = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrent(int position) {
        // Not range-checked: a position outside 0..mCount-1 leaves every point drawn as
        // unselected.
        mCurrent = position;
        invalidate();
    }

    private float rowWidth() {
        // Cells plus the gaps between them: 3 points of 6 px with 12 px gaps give 3×6 + 2×12 = 42
        // px; zero points give 0.
        return mCount * mSize + Math.max(mCount - 1, 0) * mSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the row's natural size for wrap_content and lets an exact or smaller
        // at-most size from the parent win.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        // Only the horizontal bits of gravity are used; vertically the row is always centred.
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (horizontal == Gravity.LEFT) {
            x = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT) {
            // The row ends at the right padding; any value other than LEFT or RIGHT centres the
            // row in the full width.
            x = getWidth() - getPaddingRight() - rowWidth();
        } else {
            x = (getWidth() - rowWidth()) / 2f;
        }
        float top = (getHeight() - mSize) / 2f;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mCurrent;
            Drawable drawable = selected ? mSelectedDrawable : mNormalDrawable;
            if (drawable != null) {
                // A drawable fills the whole mSize square of its cell.
                drawable.setBounds((int) x, (int) top, (int) (x + mSize), (int) (top + mSize));
                drawable.draw(canvas);
            } else {
                mPaint.setColor(selected ? mSelectedColor : mNormalColor);
                // Circles sit at the cell centre with radius mRadius, whatever mSize is.
                canvas.drawCircle(x + mSize / 2, top + mSize / 2, mRadius, mPaint);
            }
            // Step over one cell and one gap.
            x += mSize + mSpace;
        }
    }
}
