/*
 * ImageView subclass that draws its image through a clip path. mRadii holds the eight x/y radii of
 * the four corners in Path order (top-left, top-right, bottom-right, bottom-left), filled once
 * from XML. Each onDraw rebuilds mPath for the current size, first at the view's bounds to clip
 * the fill and the image. After the clip is restored, it rebuilds the path inset by half the
 * border width, with the extra corner radius, and strokes the border on it.
 */
package caltetra.com.coinparty.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import caltetra.com.coinparty.R;

/**
 * ImageView clipped to a rounded rectangle (ri_shapeMode 0, the default) or an oval
 * (ri_shapeMode 1). ri_cornerRadius rounds every corner; a per-corner radius overrides it for
 * that corner. ri_fillColor paints inside the shape under the image, and a border of
 * ri_borderWidth in ri_borderColor is drawn over its edge, its corners ri_borderExtraCorner
 * rounder than the image's.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Any other ri_shapeMode value, the default 0 included, draws a rounded rectangle.
     */
    private static final int SHAPE_OVAL = 1;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShapeMode;
    /**
     * Two entries per corner, x then y, both set to the same radius, so each corner is a circular
     * arc.
     */
    private final float[] mRadii = new float[8];
    private float mBorderWidth;
    private float mBorderExtraCorner;
    private int mFillColor = Color.TRANSPARENT;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int borderColor = Color.TRANSPARENT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            mShapeMode = a.getInt(R.styleable.RoundImageView_ri_shapeMode, 0);
            float corner = a.getDimension(R.styleable.RoundImageView_ri_cornerRadius, 0);
            // Each corner falls back to ri_cornerRadius when its own attribute is absent.
            setCorner(0, a.getDimension(R.styleable.RoundImageView_ri_leftTopCorner, corner));
            setCorner(1, a.getDimension(R.styleable.RoundImageView_ri_rightTopCorner, corner));
            setCorner(2, a.getDimension(R.styleable.RoundImageView_ri_rightBottomCorner, corner));
            setCorner(3, a.getDimension(R.styleable.RoundImageView_ri_leftBottomCorner, corner));
            mBorderWidth = a.getDimension(R.styleable.RoundImageView_ri_borderWidth, 0);
            borderColor = a.getColor(R.styleable.RoundImageView_ri_borderColor, borderColor);
            mBorderExtraCorner = a.getDimension(R.styleable.RoundImageView_ri_borderExtraCorner, 0);
            mFillColor = a.getColor(R.styleable.RoundImageView_ri_fillColor, mFillColor);
            a.recycle();
        }
        mFillPaint.setColor(mFillColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
    }

    private void setCorner(int corner, float radius) {
        mRadii[corner * 2] = radius;
        mRadii[corner * 2 + 1] = radius;
    }

    private void buildPath(float inset, float extra) {
        mPath.reset();
        // inset shrinks the rect equally on all four sides.
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (mShapeMode == SHAPE_OVAL) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            float[] radii = new float[8];
            for (int i = 0; i < 8; i++) {
                // Only corners that have a radius get the extra amount, so square corners stay
                // square on the border: corners of 8 and 0 with extra 2 give 10 and 0.
                radii[i] = mRadii[i] > 0 ? mRadii[i] + extra : 0;
            }
            mPath.addRoundRect(mRect, radii, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildPath(0, 0);
        // save and restore scope the clip to the fill and the image, so the border drawn
        // afterwards is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        // A transparent fill would draw nothing, so it is skipped.
        if (mFillColor != Color.TRANSPARENT) {
            canvas.drawPath(mPath, mFillPaint);
        }
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // A stroke straddles its path, so insetting by half the width keeps the whole border
            // inside the view: a 4 px border stroked on a path 2 px in covers 0 to 4 px.
            buildPath(mBorderWidth / 2, mBorderExtraCorner);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
