/*
 * Builds a TextView's background and side icons from XML attributes instead of separate drawable
 * files. The constructor reads every attribute into fields and sizes and sets the compound
 * drawables. Only when a fill, gradient, stroke or pressed colour is present does it replace the
 * background with a GradientDrawable made by buildShape, wrapped in a StateListDrawable when a
 * pressed colour exists. The public setters change those fields and rebuild in the same way.
 * drawableStateChanged does the pressed dimming, and onDraw shifts the canvas so a lone left icon
 * and one line of text are centred as a pair.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;

/**
 * TextView on a shape background built from attributes: fill colour or a two/three-colour
 * gradient, corner radii, stroke, a pressed colour, and a sized drawable on each side.
 * <p>
 * csb_shapeMode is a GradientDrawable shape (0 rectangle, 1 oval, 2 line, 3 ring).
 * csb_orientation is the gradient direction: 0 left to right, 1 top to bottom.
 * csb_activeEnable dims the view while it is pressed. csb_wrapContent keeps a left drawable next
 * to the text, the two centred together, instead of at the view's left edge.
 */
public class CommonShapeTextView extends AppCompatTextView {

    /**
     * Indexes into the three per-side arrays, in the side order that setCompoundDrawables takes.
     */
    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;

    /**
     * Stays 0, a rectangle, when no attributes are given, like every int field here.
     */
    private int mShapeMode;
    private int mOrientation;
    private int mFillColor;
    private int mStartColor;
    private int mMiddleColor;
    private int mEndColor;
    /**
     * True only when both start and end colours were given; a start colour alone gives no
     * gradient.
     */
    private boolean mHasGradient;
    private int mPressedColor;
    /**
     * Set only from the attribute; while false, no pressed state is built.
     */
    private boolean mHasPressedColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    /**
     * Used only when all four per-corner radii are 0.
     */
    private float mCornerRadius;
    private float mLeftTopRadius;
    private float mRightTopRadius;
    private float mRightBottomRadius;
    private float mLeftBottomRadius;
    private boolean mActiveEnable;
    private boolean mWrapContent;

    /**
     * Sizes from the attributes, kept for setDrawable; 0 means use the drawable's own size.
     */
    private final int[] mDrawableWidth = new int[4];
    private final int[] mDrawableHeight = new int[4];
    private final Drawable[] mDrawables = new Drawable[4];

    public CommonShapeTextView(Context context) {
        this(context, null);
    }

    public CommonShapeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonShapeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With no attributes nothing is set up, so the view looks like a plain TextView until a
        // setter is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeTextView);
            mShapeMode = a.getInt(R.styleable.CommonShapeTextView_csb_shapeMode, GradientDrawable.RECTANGLE);
            mOrientation = a.getInt(R.styleable.CommonShapeTextView_csb_orientation, 0);
            mFillColor = a.getColor(R.styleable.CommonShapeTextView_csb_fillColor, Color.TRANSPARENT);
            mHasGradient = a.hasValue(R.styleable.CommonShapeTextView_csb_startColor)
                    && a.hasValue(R.styleable.CommonShapeTextView_csb_endColor);
            // Start and end fall back to the fill colour, but mHasGradient is true only when both
            // were given.
            mStartColor = a.getColor(R.styleable.CommonShapeTextView_csb_startColor, mFillColor);
            mEndColor = a.getColor(R.styleable.CommonShapeTextView_csb_endColor, mFillColor);
            // A middle colour of 0 (transparent black) counts as absent, so it cannot serve as a
            // real middle stop.
            mMiddleColor = a.hasValue(R.styleable.CommonShapeTextView_csb_middleColor)
                    ? a.getColor(R.styleable.CommonShapeTextView_csb_middleColor, 0) : 0;
            mHasPressedColor = a.hasValue(R.styleable.CommonShapeTextView_csb_pressedColor);
            // Defaults to the fill colour and is used only while mHasPressedColor is true.
            mPressedColor = a.getColor(R.styleable.CommonShapeTextView_csb_pressedColor, mFillColor);
            mStrokeColor = a.getColor(R.styleable.CommonShapeTextView_csb_strokeColor, Color.TRANSPARENT);
            mStrokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_strokeWidth, 0);
            mCornerRadius = a.getDimension(R.styleable.CommonShapeTextView_csb_cornerRadius, 0);
            mLeftTopRadius = a.getDimension(R.styleable.CommonShapeTextView_csb_leftTopCornerRadius, 0);
            mRightTopRadius = a.getDimension(R.styleable.CommonShapeTextView_csb_rightTopCornerRadius, 0);
            mRightBottomRadius = a.getDimension(R.styleable.CommonShapeTextView_csb_rightBottomCornerRadius, 0);
            mLeftBottomRadius = a.getDimension(R.styleable.CommonShapeTextView_csb_leftBottomCornerRadius, 0);
            mActiveEnable = a.getBoolean(R.styleable.CommonShapeTextView_csb_activeEnable, false);
            mWrapContent = a.getBoolean(R.styleable.CommonShapeTextView_csb_wrapContent, false);

            mDrawables[LEFT] = a.getDrawable(R.styleable.CommonShapeTextView_csb_leftDrawable);
            mDrawableWidth[LEFT] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_leftDrawableWidth, 0);
            mDrawableHeight[LEFT] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_leftDrawableHeight, 0);
            mDrawables[TOP] = a.getDrawable(R.styleable.CommonShapeTextView_csb_topDrawable);
            mDrawableWidth[TOP] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_topDrawableWidth, 0);
            mDrawableHeight[TOP] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_topDrawableHeight, 0);
            mDrawables[RIGHT] = a.getDrawable(R.styleable.CommonShapeTextView_csb_rightDrawable);
            mDrawableWidth[RIGHT] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_rightDrawableWidth, 0);
            mDrawableHeight[RIGHT] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_rightDrawableHeight, 0);
            mDrawables[BOTTOM] = a.getDrawable(R.styleable.CommonShapeTextView_csb_bottomDrawable);
            mDrawableWidth[BOTTOM] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_bottomDrawableWidth, 0);
            mDrawableHeight[BOTTOM] = a.getDimensionPixelSize(R.styleable.CommonShapeTextView_csb_bottomDrawableHeight, 0);
            a.recycle();
            // Drawables must be sized first, because setCompoundDrawables uses their bounds as
            // they are.
            applyDrawables();
            // Start gravity is needed for the onDraw shift, which is measured from the start edge.
            // A centred gravity would centre the text and then shift it again.
            if (mWrapContent && mDrawables[LEFT] != null && mDrawables[RIGHT] == null) {
                setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            }
            // Without any shape attribute the layout's own background stays.
            if (mFillColor != Color.TRANSPARENT || mHasGradient || mStrokeWidth > 0 || mHasPressedColor) {
                // A radius or shape mode with no fill, gradient, stroke or pressed colour still
                // leaves the layout's background in place.
                applyBackground();
            }
        }
    }

    private GradientDrawable buildShape(@ColorInt int fillColor, boolean gradient) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShapeMode);
        if (gradient) {
            // Any orientation value other than 1 gives left to right.
            drawable.setOrientation(mOrientation == 1 ? GradientDrawable.Orientation.TOP_BOTTOM
                    : GradientDrawable.Orientation.LEFT_RIGHT);
            // The colours are spread evenly along the gradient; the fill colour is not used on
            // this path.
            drawable.setColors(mMiddleColor != 0 ? new int[]{mStartColor, mMiddleColor, mEndColor}
                    : new int[]{mStartColor, mEndColor});
        } else {
            drawable.setColor(fillColor);
        }
        // Any positive per-corner radius switches to per-corner mode. Corners not given are then
        // square and csb_cornerRadius is ignored. Each pair is an x and y radius, clockwise from
        // the top left.
        if (mLeftTopRadius > 0 || mRightTopRadius > 0 || mRightBottomRadius > 0 || mLeftBottomRadius > 0) {
            drawable.setCornerRadii(new float[]{mLeftTopRadius, mLeftTopRadius, mRightTopRadius, mRightTopRadius,
                    mRightBottomRadius, mRightBottomRadius, mLeftBottomRadius, mLeftBottomRadius});
        } else {
            drawable.setCornerRadius(mCornerRadius);
        }
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    private void applyBackground() {
        GradientDrawable normal = buildShape(mFillColor, mHasGradient);
        if (mHasPressedColor) {
            StateListDrawable states = new StateListDrawable();
            // The pressed shape is always a solid fill, with the same shape, corners and stroke as
            // the normal one.
            states.addState(new int[]{android.R.attr.state_pressed}, buildShape(mPressedColor, false));
            // The empty state set matches every state, and StateListDrawable picks the first
            // match, so this entry must come after the pressed one.
            states.addState(new int[]{}, normal);
            setBackground(states);
        } else {
            setBackground(normal);
        }
    }

    private void applyDrawables() {
        for (int i = 0; i < 4; i++) {
            Drawable d = mDrawables[i];
            if (d != null) {
                // The attribute size wins. Otherwise the intrinsic size is used, which is -1 for
                // drawables without one, such as a plain colour, and is clamped to 0 below. A 0
                // width attribute on a 48px icon gives 48.
                int w = mDrawableWidth[i] > 0 ? mDrawableWidth[i] : d.getIntrinsicWidth();
                int h = mDrawableHeight[i] > 0 ? mDrawableHeight[i] : d.getIntrinsicHeight();
                d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            }
        }
        setCompoundDrawables(mDrawables[LEFT], mDrawables[TOP], mDrawables[RIGHT], mDrawables[BOTTOM]);
    }

    /**
     * Fills the shape with one colour, dropping any gradient.
     */
    public void setFillColor(@ColorInt int color) {
        mFillColor = color;
        mHasGradient = false;
        // With no pressed colour set, the pressed colour follows the fill.
        if (!mHasPressedColor) {
            mPressedColor = color;
        }
        // Always rebuilds the background, even if the XML set none, replacing whatever background
        // the view had.
        applyBackground();
    }

    /**
     * @param color a colour string for Color.parseColor, e.g. "#FFAA00"
     */
    public void setFillColor(String color) {
        // Null or empty is ignored; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (!TextUtils.isEmpty(color)) {
            setFillColor(Color.parseColor(color));
        }
    }

    /**
     * Sets the drawable on one side (0 left, 1 top, 2 right, 3 bottom) at that side's
     * attribute size; 0 removes it.
     */
    public void setDrawable(int position, @DrawableRes int resId) {
        if (position < LEFT || position > BOTTOM) {
            return;
        }
        // The side's width and height from XML are kept, so a new drawable gets the old attribute
        // size, or its own size where none was set.
        mDrawables[position] = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        applyDrawables();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mActiveEnable) {
            // Dims only while pressed; with mActiveEnable off, alpha is left to the caller.
            setAlpha(isPressed() ? 0.7f : 1f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a left drawable is moved: the pair is laid out from the start and shifted right by
        // half the free width, so drawable and text sit centred together.
        if (mWrapContent && mDrawables[LEFT] != null && mDrawables[RIGHT] == null && getLineCount() <= 1) {
            // Content width as one line: text width plus icon width plus the drawable gap.
            float content = getPaint().measureText(getText().toString())
                    + mDrawables[LEFT].getBounds().width() + getCompoundDrawablePadding();
            // Example: 200px of inner width, 80px of text, a 24px icon and an 8px gap leave 200 −
            // 112 = 88px, so the canvas shifts 44px right.
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
            // When the content is as wide as the view or wider, no shift is made.
            if (free > 0) {
                canvas.translate(free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
