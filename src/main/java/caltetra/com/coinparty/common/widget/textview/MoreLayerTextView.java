/*
 * Combines a MoreLayerBGView background with a TextView label, both inflated from one layout. init
 * reads the layer attributes and, when a nonzero style number is given, replaces the border,
 * content and text colors with a preset from getColors before pushing them to the children.
 * setStyle applies a preset later through the public setters. dispatchTouchEvent uses the stored
 * color ids to tint the content layer while a clickable view is pressed. The color setters both
 * record the id and forward it, so the press effect restores whatever color was set last.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * @description: 多层文编
 */
public class MoreLayerTextView extends FrameLayout {
    private Context mContext;

    /**
     * Both children come from R.layout.weight_more_layer_text and are found by id in init; every
     * setter relies on them being present.
     */
    private MoreLayerBGView mMoreLayerBGView;
    private TextView mTextView;

    /**
     * Resource ids; dispatchTouchEvent passes colorIn and colorContent straight to the background
     * setters, which resolve them.
     */
    private int colorOut;
    private int colorIn;
    private int colorContent;
    private int mCornerRadius;

    public MoreLayerTextView(@NonNull Context context) {
        this(context, null);
    }

    public MoreLayerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreLayerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Holds a resolved color after init and setTextColorRes, but a resource id after setTextColor.
     */
    private int colorText;
    /**
     * Kept in pixels.
     */
    private float textSize;
    private int mStyle;
    private String text;
    /**
     * Style numbers understood by getColors and setStyle; 0 or any other value means no preset.
     */
    public final static int STYLE_CENTER_FEE202 = 1;
    public final static int STYLE_CENTER_CAB7FF = 2;
    public final static int STYLE_CENTER_23F490 = 3;
    public final static int STYLE_CENTER_FF81FF = 4;
    public final static int STYLE_CENTER_E0E0FF = 5;
    public final static int STYLE_CENTER_FC5552 = 6;
    public final static int STYLE_CENTER_4BE164 = 7;
    public final static int STYLE_CENTER_FFF9CA = 8;
    public final static int STYLE_CENTER_C5FFFD = 9;
    public final static int STYLE_CENTER_49DE5F = 10;
    public final static int STYLE_CENTER_00CDE9 = 11;
    public final static int STYLE_CENTER_F29000 = 12;
    public final static int STYLE_CENTER_2FB9FF = 13;
    public final static int STYLE_CENTER_E3BFFF = 14;
    public final static int STYLE_CENTER_D541FF = 15;
    public final static int STYLE_CENTER_5E42C1 = 16;
    public final static int STYLE_CENTER_C9C3D9 = 17;
    public final static int STYLE_CENTER_95A8FF = 18;

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // Inflating with this as root attaches the layout's children directly to this FrameLayout.
        LayoutInflater.from(mContext).inflate(R.layout.weight_more_layer_text, this);
        mMoreLayerBGView = (MoreLayerBGView) findViewById(R.id.more_layer_bg_view);
        mTextView = (TextView) findViewById(R.id.txt);
        // When built from code without attrs, nothing below runs, and the children keep the values
        // from the layout.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreLayerTextView);
            colorOut = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_out_color, R.color.home_bg);
            colorIn = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_in_color, R.color.color_B097FA);
            colorContent = typedArray.getResourceId(R.styleable.MoreLayerTextView_layer_text_content_color, R.color.color_CAB7FF);
            colorText = typedArray.getColor(R.styleable.MoreLayerTextView_layer_textColor, ContextCompat.getColor(context, R.color.color_8C79CE));
            mStyle = typedArray.getInteger(R.styleable.MoreLayerTextView_layer_style, 0);
            text = typedArray.getString(R.styleable.MoreLayerTextView_layer_text);
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            textSize = typedArray.getDimension(R.styleable.MoreLayerTextView_layer_textSize, DensityUtils.sp2px(mContext,16));
            mCornerRadius = typedArray.getDimensionPixelSize(R.styleable.MoreLayerTextView_layer_corner_radius, DensityUtils.dp2px(mContext,8));
            mTextView.setText(text);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            typedArray.recycle();

            // A preset overrides the in, content and text colors; the out color is in no preset.
            // The text entry is a resource id and is resolved here.
            if (mStyle != 0) {
                int[] colors = getColors(mStyle);
                colorIn = colors[0];
                colorContent = colors[1];
                colorText = ContextCompat.getColor(mContext, colors[2]);
            }
            mTextView.setTextColor(colorText);
            mMoreLayerBGView.setColorIn(colorIn);
            mMoreLayerBGView.setColorContent(colorContent);
            // setCornerRadius takes pixels, which matches this attribute value (8dp by default).
            mMoreLayerBGView.setCornerRadius(mCornerRadius);

        }
    }


    /**
     * 最外边颜色
     *
     * @param colorRes
     */
    public void setColorOut(@ColorRes final int colorRes) {
        colorOut = colorRes;
        mMoreLayerBGView.setColorOut(colorRes);
    }

    /**
     * 中间颜色
     *
     * @param colorRes
     */
    public void setColorIn(@ColorRes final int colorRes) {
        colorIn = colorRes;
        mMoreLayerBGView.setColorIn(colorRes);
    }

    /**
     * 内容区
     *
     * @param colorRes
     */
    public void setColorContent(@ColorRes final int colorRes) {
        colorContent = colorRes;
        mMoreLayerBGView.setColorContent(colorRes);
    }

    /**
     * 字体大小
     */
    public void setTextSize(int size) {
        // The stored textSize is converted to pixels, while the TextView receives size as sp
        // through the one-argument setTextSize.
        textSize = DensityUtils.sp2px(ApplicationEntrance.getInstance(), size);
        mTextView.setTextSize(size);
    }

    /**
     * 字体颜色
     */
    public void setTextColor(int colorRes) {
        // colorRes is a resource id, resolved for the TextView; the field keeps the raw id.
        colorText = colorRes;
        mTextView.setTextColor(ContextCompat.getColor(ApplicationEntrance.getInstance(), colorRes));
    }
    /**
     * 字体颜色
     */
    public void setTextColorRes(@ColorRes int colorRes) {
        // Looks the same on screen as setTextColor, but here the field keeps the resolved color.
        colorText = ContextCompat.getColor(ApplicationEntrance.getInstance(), colorRes);
        mTextView.setTextColor(colorText);
    }

    /**
     * 设置文字内容
     *
     * @param txt
     */
    public void setText(String txt) {
        text = txt;
        mTextView.setText(txt);
    }

    /**
     * 获取文字控件
     *
     * @return
     */
    public TextView getTextView() {
        return mTextView;
    }


    /**
     * 得到颜色
     *
     * @return
     */
    public int[] getColors(int style) {
        // Returns {border id, content id, text id}. For a style not listed, including 0, all three
        // stay 0, and setStyle uses that zero to detect an unknown style. Example:
        // STYLE_CENTER_FC5552 yields color_D71612, color_FC5552 and white.
        int[] colors = new int[3];

        switch (style) {
            case STYLE_CENTER_FEE202:
                colors[0] = R.color.color_F8A90B;
                colors[1] = R.color.color_FEE202;
                colors[2] = R.color.color_A95407;
                break;
            case STYLE_CENTER_CAB7FF:
                colors[0] = R.color.color_B097FA;
                colors[1] = R.color.color_CAB7FF;
                colors[2] = R.color.color_8C79CE;
                break;
            case STYLE_CENTER_23F490:
                colors[0] = R.color.color_00C082;
                colors[1] = R.color.color_23f490;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_FF81FF:
                colors[0] = R.color.color_FF00FF;
                colors[1] = R.color.color_FF81FF;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_E0E0FF:
                colors[0] = R.color.color_B6B6F8;
                colors[1] = R.color.color_E0E0FF;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_FC5552:
                colors[0] = R.color.color_D71612;
                colors[1] = R.color.color_FC5552;
                colors[2] = R.color.white;
                break;

            case STYLE_CENTER_4BE164:
                colors[0] = R.color.color_0CB628;
                colors[1] = R.color.color_4BE164;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_FFF9CA:
                colors[0] = R.color.color_F7DD98;
                colors[1] = R.color.color_FFF9CA;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_C5FFFD:
                colors[0] = R.color.color_88E6E3;
                colors[1] = R.color.color_C5FFFD;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_49DE5F:
                colors[0] = R.color.color_2BB53F;
                colors[1] = R.color.color_49DE5F;
                colors[2] = R.color.color_005F0E;
                break;
            case STYLE_CENTER_00CDE9:
                colors[0] = R.color.color_0093A7;
                colors[1] = R.color.color_00CDE9;
                colors[2] = R.color.color_005661;
                break;
            case STYLE_CENTER_F29000:
                colors[0] = R.color.color_EC6F00;
                colors[1] = R.color.color_F29000;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_2FB9FF:
                colors[0] = R.color.color_0396E1;
                colors[1] = R.color.color_2FB9FF;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_E3BFFF:
                colors[0] = R.color.color_D19AFC;
                colors[1] = R.color.color_E3BFFF;
                colors[2] = R.color.home_bg;
                break;
            case STYLE_CENTER_D541FF:
                colors[0] = R.color.color_9921BC;
                colors[1] = R.color.color_D541FF;
                colors[2] = R.color.white;
                break;
            case STYLE_CENTER_5E42C1:
                colors[0] = R.color.color_5E42C1;
                colors[1] = R.color.color_402797;
                colors[2] = R.color.white;
                break;

            case STYLE_CENTER_C9C3D9:
                colors[0] = R.color.color_B2AAC7;
                colors[1] = R.color.color_C9C3D9;
                colors[2] = R.color.white;
                break;
            case STYLE_CENTER_95A8FF:
                colors[0] = R.color.color_95A8FF;
                colors[1] = R.color.color_6271FF;
                colors[2] = R.color.color_47259E;
                break;
            default:
                break;
        }
        return colors;
    }


    /**
     * 刷新样式
     */
    public void setStyle(int style) {
        mStyle = style;
        int[] colors = getColors(style);
        // A zero border id means getColors did not recognize the style, so the current colors are
        // left unchanged.
        if (colors[0] == 0) {
            return;
        }
        setColorIn(colors[0]);
        setColorContent(colors[1]);
        // colors[2] is a resource id, which is what setTextColor expects.
        setTextColor(colors[2]);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views that are not clickable keep their colors on touch.
        if (isClickable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While pressed, the content layer is painted with the border color. UP and
                    // CANCEL put colorContent back; other actions such as MOVE change nothing.
                    mMoreLayerBGView.setColorIn(colorIn);
                    mMoreLayerBGView.setColorContent(colorIn);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mMoreLayerBGView.setColorIn(colorIn);
                    mMoreLayerBGView.setColorContent(colorContent);
                    break;

            }
        }

        // The event is always passed on, so the tinting does not change normal touch or click
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置文字边距
     *
     * @param marginBottom
     */
    public void setTextMarginBottom(int marginBottom) {
        ((ViewGroup.MarginLayoutParams) mTextView.getLayoutParams()).bottomMargin = marginBottom;
    }

}
