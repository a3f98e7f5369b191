/*
 * Draws outlined text by keeping a second, unattached TextView built from the same XML attributes,
 * with its paint switched to stroke style. Measure specs, layout size, layout params and text size
 * are forwarded to that inner view. Its text is kept in step with this view's text during both
 * measure and draw. In onDraw the inner view paints the outline in the stroke color, and then the
 * superclass paints the normal fill on top of it. Stroke color, width and the stroke layer's
 * typeface can be changed at runtime through setStrokeText.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.FontsUtils;

public class StrokeTextView extends AppCompatTextView {

    /**
     * 颜色
     */
    private int                     mStrokeColor     = 0xff000000;
    /**
     * 宽度
     */
    private float                   mStrokeWidth     = 6.0f;

    /**
     * 设置描边的textview
     */
    private TextView                mStrokeTextView  = null;

    /**
     * 描边画笔
     */
    private Paint mStrokeTextPaint;
    /**
     * Plain string form of the last text given to setSpannableText; onDraw uses it only while it
     * still equals the displayed text, so a later ordinary setText just leaves it unused.
     */
    private String                  textStr;

    public StrokeTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from every constructor after the superclass has applied the attributes. getPaint
     * returns the paint the inner view draws with, so switching it to STROKE turns everything that
     * view renders into an outline. Gravity is copied once here and later gravity changes on this
     * view are not forwarded. stv_stroke_width is read as a dimension in pixels, so 2dp on a
     * density-3 screen gives 6.0, the same as the default.
     */
    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        if (mStrokeTextView == null) {
            mStrokeTextView = new TextView(context, attrs, defStyleAttr);
        }
        mStrokeTextPaint = mStrokeTextView.getPaint();
        mStrokeTextPaint.setStyle(Paint.Style.STROKE);
        mStrokeTextView.setGravity(getGravity());

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            mStrokeColor = a.getColor(R.styleable.StrokeTextView_stv_stroke_color, Color.BLACK);
            mStrokeWidth = a.getDimension(R.styleable.StrokeTextView_stv_stroke_width, 6.0F);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final CharSequence tc = mStrokeTextView.getText();
        // Copies this view's text to the inner view when they differ, and posts a redraw so the
        // outline is repainted with the new text.
        if (tc == null || !tc.equals(getText())) {
            mStrokeTextView.setText(getText());
            postInvalidate();
        }
        // The same specs are used so the inner layout wraps at the same width as the fill layer;
        // with a different width the outline could break lines in other places.
        mStrokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives the inner view the same width and height as this view, which its layout and
        // gravity need to place the text where the fill is drawn.
        mStrokeTextView.layout(left, top, right, bottom);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mStrokeTextView.setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of zero or less skips the outline entirely, and only the normal text is drawn.
        if (mStrokeWidth > 0.0F) {
            mStrokeTextPaint.setStrokeWidth(mStrokeWidth);
            // This colors only the inner view, whose paint strokes, so this view's own text color
            // is left unchanged.
            mStrokeTextView.setTextColor(mStrokeColor);
            // Text set through setSpannableText wins here while it is still the text shown; the
            // stroke layer gets it as a plain String, so spans do not reach the outline.
            if (!TextUtils.isEmpty(textStr) && textStr.equals(getText().toString())) {
                mStrokeTextView.setText(textStr);
            } else {
                final CharSequence tc = mStrokeTextView.getText();
                if (tc == null || !tc.equals(getText())) {
                    mStrokeTextView.setText(getText());
                }
            }
            mStrokeTextView.draw(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Set stroke color and width. A positive type also applies that typeface to the stroke layer.
     *
     * @param strokeColor stroke color string, parsed by Color.parseColor; ignored when empty
     * @param strokeWidth stroke width in pixel
     * @param type        typeface type, applied only when greater than 0
     */
    public void setStrokeText(String strokeColor, int strokeWidth, int type) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-empty color string must be valid.
        if (!TextUtils.isEmpty(strokeColor)) {
            mStrokeColor = Color.parseColor(strokeColor);
        }
        if (mStrokeTextView != null) {
            // The int width is used directly as pixels; passing 0 turns the outline off in onDraw.
            mStrokeWidth = strokeWidth;
            if (type > 0) {
                FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(mStrokeTextView, type);
            }
        }
        invalidate();
    }

    public void setStrokeText(String strokeColor, int strokeWidth) {
        // Passes type 0, so the stroke layer keeps its current typeface.
        setStrokeText(strokeColor, strokeWidth, 0);
    }

    public void setSpannableText(SpannableString spanString) {
        // spanString must not be null; its plain text is stored so that onDraw can recognise this
        // text while it is still shown.
        textStr = spanString.toString();
        setText(spanString);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // super.setTextSize(float) treats the value as sp, so the inner view gets the same unit
        // explicitly and the outline and fill stay the same size.
        mStrokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
