/*
 * Outlined text view. A hidden second TextView, built from the same attributes, has its paint set
 * to STROKE and is drawn first in onDraw. The normal text is then painted over it, leaving a
 * border of mStrokeColor around each glyph. Text, measure specs, layout bounds, padding, text size
 * and typeface are copied to the hidden view as they change, so both stay aligned. A stroke width
 * of 0 turns the outline off, setGradientColor replaces its colour with a vertical gradient, and
 * setSpannableText sets the outline to the plain string of a spannable.
 */
package caltetra.com.coinparty.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import caltetra.com.coinparty.R;

public class StrokeTextView extends AppCompatTextView {
    private Context mContext;
    /**
     * Never added to a parent; it serves only as the outline painter in onDraw.
     */
    private TextView mStrokeTextView = null;
    // 设置描边颜色
    private int mStrokeColor = Color.BLACK;
    /**
     * In pixels, since the attribute is read with getDimension; 6px when the attribute is absent.
     */
    private float mStrokeWidth = 6.0f;

    private Paint mStrokeTextPaint;

    /**
     * Top and bottom colours of the outline gradient. A color1Start of 0 means no gradient.
     */
    private int color1Start;
    private int color1End;
    /**
     * Plain text from the last setSpannableText call; this is its only assignment.
     */
    private String textStr;

    public StrokeTextView(Context context) {
        super(context);
        init(context,null,0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        if (mStrokeTextView == null) {
            mStrokeTextView = new TextView(context, attrs, defStyleAttr);
        }
        TextPaint paint = mStrokeTextView.getPaint();
        mStrokeTextPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        mStrokeTextView.setGravity(getGravity());

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.StrokeTextView);

            mStrokeColor = typedArray.getColor(R.styleable.StrokeTextView_stv_stroke_color, Color.BLACK);
            mStrokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stv_stroke_width, 6.0f);

            typedArray.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = mStrokeTextView.getText();
        // Copying the text here means the outline view measures the same content, with the same
        // specs, as this view.
        if (text == null || !text.equals(getText())) {
            mStrokeTextView.setText(getText());
            postInvalidate();
        }
        mStrokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives the outline view the same width and height as this view.
        mStrokeTextView.layout(left, top, right, bottom);
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mStrokeTextView.setLayoutParams(params);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // super.setTextSize(float) treats size as sp, so naming that unit keeps both views at the
        // same size.
        mStrokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            // Width and colour are applied again on every draw, so the setters only need to store
            // values and invalidate.
            mStrokeTextPaint.setStrokeWidth(mStrokeWidth);
            //描边的颜色
            mStrokeTextView.setTextColor(mStrokeColor);
            // A Paint with a shader draws with the shader instead of its colour. Once set, the
            // outline runs from color1Start at the top to color1End at the bottom.
            if (this.color1Start != 0) {
                //设置渲染
                Shader mShader = new LinearGradient(0, 0, 0, this.getHeight(),
                        this.color1Start, this.color1End, Shader.TileMode.CLAMP);
                mStrokeTextPaint.setShader(mShader);
            }
            if (!TextUtils.isEmpty(textStr)) {//显示相对否个表情的文字
                mStrokeTextView.setText(textStr);
            } else {
                CharSequence text = mStrokeTextView.getText();
                if (text == null || !text.equals(getText())) {
                    mStrokeTextView.setText(getText());
                }
            }

            // 实现思想：先在控件上绘制描边，然后再( 去掉画笔的描边 )绘制内容
            mStrokeTextView.draw(canvas);
        }
        // Drawn after the outline, so the fill covers the inner half of the stroke.
        super.onDraw(canvas);
    }

    /**
     * 设置描边
     *
     * @param strokeColor 描边颜色
     * @param strokeWidth 描边的宽度
     */
    public void setStrokeText(@ColorInt int strokeColor, int strokeWidth, int unused) {
        // -1 keeps the current colour. As a colour int, -1 is opaque white, so a white outline has
        // to be set through setTextColor(int, int).
        if (strokeColor != -1) {
            // 描边颜色
            this.mStrokeColor = strokeColor;
        }
        if (mStrokeTextView != null) {
            mStrokeWidth = strokeWidth;
        }
        invalidate();
    }

    /**
     * 设置字体里面的颜色
     *
     * @param textColor 字体颜色
     * @param borderColor 字体的颜色的描边
     */
    public void setTextColor(@ColorInt int textColor, @ColorInt int borderColor) {
        setTextColor(textColor);
        // 描边颜色
        this.mStrokeColor = borderColor;
        mStrokeTextView.setTextColor(borderColor);
        invalidate();
    }

    /**
     * 设置字体里面的颜色
     *
     * @param textColor 字体颜色
     */
    public void setNorText(@ColorInt int textColor) {
        setTextColor(textColor);
        // A width of 0 makes onDraw skip the outline entirely.
        mStrokeWidth = 0;
        invalidate();
    }

    /**
     * 设置描边
     *
     * @param strokeColor 描边颜色
     * @param strokeWidth 描边的宽度
     */
    public void setStrokeText(int strokeColor, int strokeWidth) {
        setStrokeText(strokeColor, strokeWidth, 0);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        mStrokeTextView.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        mStrokeTextView.setPadding(start, top, end, bottom);
    }

    /**
     * 设置spannable 文字
     *
     * @param str
     */
    public void setSpannableText(SpannableString str) {
        // The outline view gets only the plain string, so spans show only in the fill text.
        this.textStr = str.toString();
        setText(str);
    }


    /**
     * Once set, the gradient applies to every later draw of the outline.
     */
    public void setGradientColor() {
        this.color1Start = Color.parseColor("#FF0CCD");
        this.color1End = Color.parseColor("#3304C7");
        invalidate();
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        super.setTypeface(tf);
        // TextView's constructor can call setTypeface before init has created the outline view,
        // which is why the null check is needed.
        if (mStrokeTextView != null && tf != null) {
            mStrokeTextView.setTypeface(tf);
        }
    }
}
