/*
 * Shows a code string as a row of separate TextViews, one per character, inside this horizontal
 * LinearLayout. init reads cell size, text size, spacing, color and background once at
 * construction. setText then trims the string, removes the old children and calls initTextViews,
 * which builds a new cell for each character from those stored values. No cells exist until
 * setText is called.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * 邀请码
 */
public class InvitationCodeView extends LinearLayout {

    /**
     * Length of the trimmed text, kept in step with textContent so charAt in initTextViews stays
     * inside the string.
     */
    private int mTextLenth;
    private int mTextHeight;
    private int mTextWidth;
    private int mTextSize;
    private int mTextMargin;
    private int mTextColor;
    private Drawable mTextDrawable;
    private String textContent = "";

    public InvitationCodeView(Context context) {
        super(context);
        init(context,null);
    }

    public InvitationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public InvitationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * 初始化属性
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so every value below takes its default:
        // 20px cells, 13px text, a 4px gap and no background drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.InvitationCodeView);
        mTextHeight = typedArray.getDimensionPixelSize(R.styleable.InvitationCodeView_textHeight,20);
        mTextWidth = typedArray.getDimensionPixelSize(R.styleable.InvitationCodeView_textWidth,20);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.InvitationCodeView_textSize, 13);
        mTextMargin = typedArray.getDimensionPixelSize(R.styleable.InvitationCodeView_textMargin, 4);
        mTextColor = typedArray.getColor(R.styleable.InvitationCodeView_textColor, Color.parseColor("#ff80a8"));
        mTextDrawable = typedArray.getDrawable(R.styleable.InvitationCodeView_textDrawable);
        typedArray.recycle();
    }

    /**
     * 初始化TextView
     */
    private void initTextViews() {
        for (int i = 0;i<mTextLenth;i++){
            TextView textView = new TextView(getContext());
            textView.setText(String.valueOf(textContent.charAt(i))); //设置值
            // mTextSize is in pixels, but TextView.setTextSize expects sp, so it is converted
            // first.
            textView.setTextSize(DensityUtils.px2sp(getContext(),mTextSize));
            textView.setTextColor(mTextColor);
            textView.setWidth(mTextWidth);
            textView.setHeight(mTextHeight);
            textView.setBackgroundDrawable(mTextDrawable);
            textView.setGravity(Gravity.CENTER);
            // Only cells before the last get a right margin, so the gap falls between cells and
            // not after the final one; the last cell keeps default layout params.
            if (i != mTextLenth-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,mTextMargin,0);
                textView.setLayoutParams(layoutParams);
            }
            addView(textView);
        }

    }

    public void setText(String content){
        // content must not be null. Leading and trailing spaces get no cell: "  AB1 " becomes
        // three cells.
        textContent = content.trim();
        mTextLenth = content.trim().length();
        // Clearing first makes repeated calls replace the old cells instead of appending to them.
        removeAllViews();
        initTextViews();
    }
}
