/*
 * Draws a two-state switch itself instead of using a button drawable. The constructor reads size,
 * colour and text attributes into fields. onMeasure sizes the view to the track plus padding, and
 * onDraw paints the track, the state text and the thumb from those fields. The only moving state
 * is mPosition, a fraction from 0 to 1 that both setChecked overloads steer through moveThumb,
 * either with a ValueAnimator that invalidates on every frame or with a jump. mReady is set last
 * in the constructor, so setChecked calls made while the superclass constructor runs change only
 * the checked state, not the thumb.
 */
package caltetra.com.coinparty.common.widget.switch_btn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import caltetra.com.coinparty.R;

/**
 * On/off switch drawn with a rounded track and a sliding thumb. The track takes kswBackColor
 * (a colour or a checked-state list) or kswBackDrawable, the thumb kswThumbColor or
 * kswThumbDrawable; kswTintColor is the checked track colour when no back colour is given.
 * Sizes: kswThumbWidth/Height, kswThumbMargin (and per side), kswBackMeasureRatio (track width over
 * thumb width), kswBackRadius, kswThumbRadius. kswTextOn/kswTextOff are drawn in the track beside
 * the thumb, kswTextMarginH apart from it. kswFadeBack cross-fades the track colours while the
 * thumb moves. kswAnimationDuration is the slide time in ms.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Checked track colour when kswTintColor is absent, and the fallback onDraw uses when the
     * colour list has no checked entry.
     */
    private static final int DEFAULT_TINT = 0xFF3EC85F;
    /**
     * Unchecked colour of the built-in track colour list, and the fallback for the off lookup in
     * onDraw.
     */
    private static final int DEFAULT_OFF = 0xFFDDDDDD;

    /**
     * Shared by the track and the thumb; each use sets its colour first, and setColor also resets
     * the alpha that the fade path changes.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBackRect = new RectF();
    private final RectF mThumbRect = new RectF();

    private ColorStateList mBackColor;
    private ColorStateList mThumbColor;
    private Drawable mBackDrawable;
    private Drawable mThumbDrawable;
    private float mThumbWidth;
    private float mThumbHeight;
    private float mMarginLeft;
    private float mMarginTop;
    private float mMarginRight;
    private float mMarginBottom;
    private float mBackRatio;
    /**
     * Negative means no radius was given, and onDraw then uses half the track height, which gives
     * round ends.
     */
    private float mBackRadius = -1;
    private float mThumbRadius = -1;
    private boolean mFadeBack;
    private CharSequence mTextOn;
    private CharSequence mTextOff;
    private float mTextMarginH;
    private long mDuration;

    /**
     * Thumb position: 0 at the off end, 1 at the on end.
     */
    private float mPosition;
    /**
     * The slide in progress, if any, kept so the next moveThumb can cancel it.
     */
    private ValueAnimator mAnimator;
    private boolean mReady;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp and turned into pixels: a 20dp square thumb, 2dp margins and a
        // 2dp text gap.
        float density = context.getResources().getDisplayMetrics().density;
        mThumbWidth = mThumbHeight = 20 * density;
        float margin = 2 * density;
        mBackRatio = 1.8f;
        mDuration = 250;
        mTextMarginH = 2 * density;
        int tint = DEFAULT_TINT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
            tint = a.getColor(R.styleable.SwitchButton_kswTintColor, tint);
            mBackColor = a.getColorStateList(R.styleable.SwitchButton_kswBackColor);
            mThumbColor = a.getColorStateList(R.styleable.SwitchButton_kswThumbColor);
            mBackDrawable = a.getDrawable(R.styleable.SwitchButton_kswBackDrawable);
            mThumbDrawable = a.getDrawable(R.styleable.SwitchButton_kswThumbDrawable);
            mThumbWidth = a.getDimension(R.styleable.SwitchButton_kswThumbWidth, mThumbWidth);
            mThumbHeight = a.getDimension(R.styleable.SwitchButton_kswThumbHeight, mThumbHeight);
            margin = a.getDimension(R.styleable.SwitchButton_kswThumbMargin, margin);
            // A side that is not set takes kswThumbMargin, which itself defaults to 2dp.
            mMarginLeft = a.getDimension(R.styleable.SwitchButton_kswThumbMarginLeft, margin);
            mMarginTop = a.getDimension(R.styleable.SwitchButton_kswThumbMarginTop, margin);
            mMarginRight = a.getDimension(R.styleable.SwitchButton_kswThumbMarginRight, margin);
            mMarginBottom = a.getDimension(R.styleable.SwitchButton_kswThumbMarginBottom, margin);
            mBackRatio = a.getFloat(R.styleable.SwitchButton_kswBackMeasureRatio, mBackRatio);
            mBackRadius = a.getDimension(R.styleable.SwitchButton_kswBackRadius, -1);
            mThumbRadius = a.getDimension(R.styleable.SwitchButton_kswThumbRadius, -1);
            // Cross-fading is on unless the attribute turns it off; the branch without attributes
            // matches this.
            mFadeBack = a.getBoolean(R.styleable.SwitchButton_kswFadeBack, true);
            mTextOn = a.getText(R.styleable.SwitchButton_kswTextOn);
            mTextOff = a.getText(R.styleable.SwitchButton_kswTextOff);
            mTextMarginH = a.getDimension(R.styleable.SwitchButton_kswTextMarginH, mTextMarginH);
            mDuration = a.getInt(R.styleable.SwitchButton_kswAnimationDuration, (int) mDuration);
            a.recycle();
        } else {
            mMarginLeft = mMarginTop = mMarginRight = mMarginBottom = margin;
            mFadeBack = true;
        }
        // Built-in list: the checked state maps to the tint, and every other state maps to light
        // grey, because the empty state set matches anything.
        if (mBackColor == null) {
            mBackColor = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{tint, DEFAULT_OFF});
        }
        if (mThumbColor == null) {
            mThumbColor = ColorStateList.valueOf(Color.WHITE);
        }
        setClickable(true);
        // The superclass constructor applied the XML checked state while mReady was false, so the
        // thumb is placed here without animation.
        mPosition = isChecked() ? 1 : 0;
        mReady = true;
    }

    /**
     * @param animate slide the thumb; otherwise it jumps to the new end
     */
    public void setChecked(boolean checked, boolean animate) {
        super.setChecked(checked);
        moveThumb(checked, animate);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Plain setChecked, which CompoundButton's toggle on click also goes through, always asks
        // for a slide.
        moveThumb(checked, true);
    }

    private void moveThumb(boolean checked, boolean animate) {
        // CompoundButton's constructor calls setChecked before this class has set its fields.
        if (!mReady) {
            return;
        }
        // Cancelling stops the old animator from writing mPosition. The new animator starts from
        // the current position, so a reversal mid-slide continues from where the thumb is.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = checked ? 1 : 0;
        // When the view is not attached, the thumb is placed at its end at once, so a switch set
        // up before it is shown starts in place instead of sliding.
        if (animate && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mPosition, target);
            mAnimator.setDuration(mDuration);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mPosition = target;
            invalidate();
        }
    }

    private float backWidth() {
        // Track width is the thumb width times the ratio, never less than one thumb, plus the side
        // margins. With the defaults, 20dp × 1.8 = 36dp plus 2 + 2 gives 40dp wide, and the height
        // is 20 + 2 + 2 = 24dp.
        return Math.max(mThumbWidth * mBackRatio, mThumbWidth) + mMarginLeft + mMarginRight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(backWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mThumbHeight + mMarginTop + mMarginBottom) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec caps or fixes it; onDraw then
        // centres the track in whatever size results.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float backW = backWidth();
        float backH = mThumbHeight + mMarginTop + mMarginBottom;
        // Centres the track in the padded area; if the view is smaller than the track, the offset
        // turns negative.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - backW) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - backH) / 2f;
        mBackRect.set(left, top, left + backW, top + backH);
        float backRadius = mBackRadius >= 0 ? mBackRadius : backH / 2;

        // Both colours are looked up as enabled, whatever the view's real state. With the built-in
        // list, the first query hits the checked entry and the second falls through to the
        // empty-state entry.
        int onColor = mBackColor.getColorForState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, DEFAULT_TINT);
        int offColor = mBackColor.getColorForState(new int[]{android.R.attr.state_enabled}, DEFAULT_OFF);
        // A back drawable replaces the colour track completely and gets the view's drawable state;
        // its bounds are truncated to whole pixels.
        if (mBackDrawable != null) {
            mBackDrawable.setState(getDrawableState());
            mBackDrawable.setBounds((int) mBackRect.left, (int) mBackRect.top, (int) mBackRect.right, (int) mBackRect.bottom);
            mBackDrawable.draw(canvas);
        } else if (mFadeBack) {
            // Fade: the off colour is painted solid, then the on colour is painted over it with
            // its alpha scaled by the position. For an opaque on colour at mPosition 0.5, the
            // overlay alpha is (int) 127.5 = 127, about an even blend.
            mPaint.setColor(offColor);
            canvas.drawRoundRect(mBackRect, backRadius, backRadius, mPaint);
            mPaint.setColor(onColor);
            mPaint.setAlpha((int) (Color.alpha(onColor) * mPosition));
            canvas.drawRoundRect(mBackRect, backRadius, backRadius, mPaint);
        } else {
            // Without fading, the colour flips once the thumb passes the midpoint.
            mPaint.setColor(mPosition > 0.5f ? onColor : offColor);
            canvas.drawRoundRect(mBackRect, backRadius, backRadius, mPaint);
        }

        // Distance the thumb can slide inside the margins: 40 − 2 − 2 − 20 = 16dp with the
        // defaults, so mPosition 0.25 puts the thumb 4dp right of its off stop.
        float travel = backW - mMarginLeft - mMarginRight - mThumbWidth;
        float thumbLeft = mBackRect.left + mMarginLeft + travel * mPosition;
        mThumbRect.set(thumbLeft, mBackRect.top + mMarginTop, thumbLeft + mThumbWidth, mBackRect.top + mMarginTop + mThumbHeight);

        // Text follows the checked state, not mPosition, so it changes at the start of a slide
        // while the thumb is still moving.
        CharSequence text = isChecked() ? mTextOn : mTextOff;
        if (text != null && text.length() > 0) {
            // On text sits left of the thumb, off text right of it.
            float textLeft = isChecked() ? mBackRect.left + mTextMarginH : mThumbRect.right + mTextMarginH;
            float textRight = isChecked() ? mThumbRect.left - mTextMarginH : mBackRect.right - mTextMarginH;
            Paint textPaint = getPaint();
            textPaint.setColor(getCurrentTextColor());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centred horizontally between textLeft and textRight.
            float x = (textLeft + textRight - textPaint.measureText(text, 0, text.length())) / 2f;
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyph
            // box on the track's middle line.
            float y = mBackRect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, 0, text.length(), x, y, textPaint);
        }

        // The text is drawn before the thumb, so the thumb covers it where the two overlap.
        if (mThumbDrawable != null) {
            mThumbDrawable.setState(getDrawableState());
            mThumbDrawable.setBounds((int) mThumbRect.left, (int) mThumbRect.top, (int) mThumbRect.right, (int) mThumbRect.bottom);
            mThumbDrawable.draw(canvas);
        } else {
            // The default radius is half the shorter side, which makes a square thumb a circle.
            float thumbRadius = mThumbRadius >= 0 ? mThumbRadius : Math.min(mThumbWidth, mThumbHeight) / 2;
            mPaint.setColor(mThumbColor.getColorForState(getDrawableState(), Color.WHITE));
            canvas.drawRoundRect(mThumbRect, thumbRadius, thumbRadius, mPaint);
        }
    }
}
