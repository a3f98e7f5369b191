/*
 * Draws a background of three stacked rounded rectangles: an outer layer filling the view, a
 * border layer inset by a 2dp stroke, and a content layer on top whose bottom edge sits higher.
 * Because the content layer ends higher, a thicker strip of border color shows along the bottom.
 * Colors are held as resource ids and resolved into one Paint per layer. The rectangles are
 * rebuilt in onSizeChanged, and onDraw only paints them; setCornerRadius and the color setters
 * update this state and invalidate.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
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

/**
 * @description: 多层背景
 *
 * 支持边框：layer_text_in_color
 * 支持背景：layer_text_content_color
 * 支持边框圆角：layer_corner_radius
 * 文字需要另外布局，因为FrameLayout，宽度为长的头大，所以直接设置View的宽高就是要绘制的大小
 * 比较小的的圆角，显示不好，默认只支持2，4，6dp , 会修改成实际的圆角，不影响绘制
 *
 */
public class MoreLayerBGView extends View {
    private Context mContext;

    private Paint mPaintOut;
    private Paint mPaintIn;
    private Paint mPaintCenter;

    private int mWidth;
    private int mHeight;
    /**
     * colorOut, colorIn and colorContent hold color resource ids; the three paints carry the
     * resolved values.
     */
    private int colorOut;
    private int colorIn;
    private int colorContent;
    private int mCornerRadius;
    /**
     * True when the corner radius is over 6dp; it chooses how much the inner radius shrinks in
     * onDraw. Example: the 8dp default gives true, a 4dp radius gives false.
     */
    private boolean mBigRadius;
    private int mStrokeWidth;
    private RectF mRectFCenter;
    private RectF mRectFIn;
    private RectF mRectFOut;
    /**
     * 底部多个pading ,当作ismessage的小点
     */
    private int layerBottomH;

    public MoreLayerBGView(Context context) {
        this(context, null);
    }

    public MoreLayerBGView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreLayerBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context, attrs);
    }

    private void initContext(Context context, AttributeSet attrs) {
        mContext = context;
        //默认颜色，最外边层
        colorOut = R.color.home_bg;
        //中间层
        colorIn = R.color.color_B097FA;
        //内容层
        colorContent = R.color.color_CAB7FF;
        // Without attrs the radius and bottom inset stay 0, and the default color ids set above
        // are used.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreLayerTextView);
            
            colorOut = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_out_color, R.color.home_bg);
            colorIn = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_in_color, R.color.color_B097FA);
            colorContent = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_content_color, R.color.color_CAB7FF);
            mCornerRadius = typedArray.getDimensionPixelSize(R.styleable.MoreLayerTextView_layer_corner_radius, DensityUtils.dp2px(mContext,8));
            layerBottomH = typedArray.getDimensionPixelSize(R.styleable.MoreLayerTextView_layer_bottomH, 0);
            typedArray.recycle();
        }
        mRectFOut = new RectF();
        mRectFIn = new RectF();
        mRectFCenter = new RectF();
        mPaintOut = new Paint();
        mPaintOut.setStyle(Paint.Style.FILL);
        mPaintOut.setAntiAlias(true);
        mPaintOut.setColor(ContextCompat.getColor(mContext, colorOut));
        mPaintIn = new Paint();
        mPaintIn.setStyle(Paint.Style.FILL);
        mPaintIn.setAntiAlias(true);
        mPaintIn.setColor(ContextCompat.getColor(mContext, colorIn));

        mPaintCenter = new Paint();
        mPaintCenter.setStyle(Paint.Style.FILL);
        mPaintCenter.setAntiAlias(true);
        mPaintCenter.setColor(ContextCompat.getColor(mContext, colorContent));
        //默认宽度：2dp
        mStrokeWidth = DensityUtils.dp2px(mContext, 2);
        mBigRadius = DensityUtils.px2dp(mContext, mCornerRadius) > 6 ;

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // The outer rect fills the view; the border rect is inset by the stroke width on all four
        // sides.
        mRectFOut.set(0, 0, w, h);
        mRectFIn.set(mStrokeWidth, mStrokeWidth, mWidth - mStrokeWidth, mHeight - mStrokeWidth);
        setRectFCenter();
    }

    private void setRectFCenter() {
        // Left, top and right match the border rect, but the bottom is raised: by layerBottomH
        // when set, otherwise by 4dp for a 2dp radius and 6dp for any other. Example at density 2
        // with height 100px and an 8dp radius: the bottom is 100 - 12 = 88px. Before the first
        // layout mWidth and mHeight are 0, and onSizeChanged recomputes it.
        if(layerBottomH>0){
            mRectFCenter.set(mStrokeWidth, mStrokeWidth, mWidth - mStrokeWidth, mHeight - layerBottomH );

        }else {
            mRectFCenter.set(mStrokeWidth, mStrokeWidth, mWidth - mStrokeWidth, mHeight -
                    DensityUtils.dp2px(mContext, DensityUtils.px2dp(mContext, mCornerRadius) == 2 ? 4 : 6));
        }
    }

    /**
     * 设置圆角
     */
    public void setCornerRadius(int cornerRadius) {
        // Takes pixels; only the content rect is rebuilt, since the border rect does not depend on
        // the radius.
        mCornerRadius = cornerRadius;
        mBigRadius = DensityUtils.px2dp(mContext, mCornerRadius) > 6;
        setRectFCenter();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: outer, then border, then content, each painted over the one before.
        canvas.save();
        //外边层
        canvas.drawRoundRect(mRectFOut,
                mCornerRadius,//x方向上的圆角半径
                mCornerRadius,//y方向上的圆角半径
                mPaintOut);

        // Inner layers use a smaller radius so their corners follow the outer curve. Example at
        // density 2: an 8dp radius is 16px with a 4px stroke, big, so 16 - 4 = 12px; a 4dp radius
        // is 8px, not big, so 8 - 2 = 6px.
        int innerRound = mBigRadius ?
                mCornerRadius - mStrokeWidth :
                mCornerRadius - mStrokeWidth/2;
        //边框层
        canvas.drawRoundRect(mRectFIn,
                innerRound,//x方向上的圆角半径
                innerRound,//y方向上的圆角半径
                mPaintIn);
        // 内容层
        canvas.drawRoundRect(mRectFCenter,
                innerRound,//x方向上的圆角半径
                innerRound,//y方向上的圆角半径
                mPaintCenter);

        canvas.restore();
    }

    /**
     * colorRes must be a color resource id; it is stored and resolved at once.
     */
    public void setColorOut(@ColorRes int colorRes) {
        colorOut = colorRes;
        mPaintOut.setColor(ContextCompat.getColor(mContext, colorRes));
        invalidate();
    }

    public void setColorIn(@ColorRes int colorRes) {
        colorIn = colorRes;
        mPaintIn.setColor(ContextCompat.getColor(mContext, colorRes));
        invalidate();
    }

    public void setColorContent(@ColorRes int colorRes) {
        colorContent = colorRes;
        mPaintCenter.setColor(ContextCompat.getColor(mContext, colorRes));
        invalidate();
    }
}
