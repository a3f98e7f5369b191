package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;

/**
 * Settings row with a start icon and text, an optional end text, an unread dot and an end arrow
 * over one of two background views. Without XML attributes the texts stay empty and the end text
 * is hidden.
 */
public class UserCenterCommonLayout extends ConstraintLayout {

    private TextView mTxtStart, mTxtEnd;
    private View mViewUnread;
    private ImageView img_header, img_base_go;
    private View mViewBGBase, bg_base_normal;


    private String mTextStart, mTextEnd;
    private boolean mTxtEndVisible;

    public UserCenterCommonLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterCommonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.weight_user_center_common, this);

        mTxtStart = findViewById(R.id.txt_base_start);
        mTxtEnd = findViewById(R.id.txt_base_end);
        mViewUnread = findViewById(R.id.view_unread);
        mViewBGBase = findViewById(R.id.bg_base);
        bg_base_normal = findViewById(R.id.bg_base_normal);
        img_header = findViewById(R.id.img_header);
        img_base_go = findViewById(R.id.img_base_go);


        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserCenterCommonLayout);
            mTextStart = ta.getString(R.styleable.UserCenterCommonLayout_common_text_start);
            mTxtEndVisible = ta.getBoolean(R.styleable.UserCenterCommonLayout_common_text_end_visible, false);
            mTextEnd = ta.getString(R.styleable.UserCenterCommonLayout_common_text_end);
            // A custom background replaces the default bg_base view. Without one, bg_base_normal
            // is hidden instead, so exactly one background shows.
            Drawable commonBackground = ta.getDrawable(R.styleable.UserCenterCommonLayout_common_background);
            if (null != commonBackground) {
                mViewBGBase.setVisibility(GONE);
                bg_base_normal.setBackground(commonBackground);
            } else {
                bg_base_normal.setVisibility(GONE);
            }


            Drawable startImage = ta.getDrawable(R.styleable.UserCenterCommonLayout_common_image_start);
            if (null != startImage) {
                img_header.setImageDrawable(startImage);
            } else {
                img_header.setVisibility(GONE);
            }

            Drawable endImage = ta.getDrawable(R.styleable.UserCenterCommonLayout_common_image_end);
            if (null != endImage) {
                img_base_go.setImageDrawable(endImage);
            }

            // getDimension returns pixels and the defaults are converted from sp, so sizes are set
            // in PX units to avoid scaling twice.
            float sizeStart = ta.getDimension(R.styleable.UserCenterCommonLayout_common_text_start_size, DensityUtils.sp2px(context, 14));
            mTxtStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeStart);

            float sizeEnd = ta.getDimension(R.styleable.UserCenterCommonLayout_common_text_end_size, DensityUtils.sp2px(context, 12));
            mTxtEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeEnd);

            int colorStart = ta.getColor(R.styleable.UserCenterCommonLayout_common_text_start_color, ContextCompat.getColor(getContext(), R.color.home_bg));
            mTxtStart.setTextColor(colorStart);

            int colorEnd = ta.getColor(R.styleable.UserCenterCommonLayout_common_text_end_color, ContextCompat.getColor(getContext(), R.color.color_8C79CE));
            mTxtEnd.setTextColor(colorEnd);


            // Recycled only after the last attribute has been read.
            ta.recycle();
        }
        mTxtStart.setText(mTextStart);
        mTxtEnd.setText(mTextEnd);
        mTxtEnd.setVisibility(mTxtEndVisible ? VISIBLE : GONE);
        // The medium typeface is set only here. End text made visible later keeps the default
        // typeface.
        if (mTxtEndVisible) {
            FontsUtils.setTextViewTypefaceMedium(mTxtEnd);
        }
    }


    /**
     * 设置左侧文本内容
     *
     * @param textStart
     */
    public void setTextStart(String textStart) {
        mTextStart = textStart;
        mTxtStart.setText(mTextStart);
    }

    /**
     * Also updates the stored flag, which is read only during init. setTextEndVisible changes the
     * view alone.
     */
    public void setTxtEndVisible(boolean txtEndVisible) {
        mTxtEndVisible = txtEndVisible;
        mTxtEnd.setVisibility(txtEndVisible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧文本内容
     *
     * @param textEnd
     */
    public void setTextEnd(String textEnd) {
        mTextEnd = textEnd;
        mTxtEnd.setText(mTextEnd);
    }

    /**
     * Does not call super. The listener is installed on both background views and receives this
     * layout as the source. A null listener still leaves both views clickable, with clicks
     * ignored.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener clickListener) {

        mViewBGBase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(UserCenterCommonLayout.this);
                }
            }
        });
        bg_base_normal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(UserCenterCommonLayout.this);
                }
            }
        });
    }

    public void setTextEndVisible(boolean visible) {
        mTxtEnd.setVisibility(visible ? VISIBLE : GONE);
    }
    public void setTextEndColor(int color){
        mTxtEnd.setTextColor(color);
    }


    public TextView getTxtEnd() {
        return mTxtEnd;
    }

    public void setShowUnread(boolean showUnread) {
        mViewUnread.setVisibility(showUnread ? VISIBLE : GONE);
    }

    /**
     * Shows the end text as a check state, with the arrow hidden and the text white. Nothing in
     * this class restores the arrow or the colour.
     */
    public void setRightTextCheck(String text) {
        mTxtEnd.setText(text);
        img_base_go.setVisibility(GONE);
        mTxtEnd.setTextColor(ContextCompat.getColor(ApplicationEntrance.getInstance(), R.color.white));
    }
}
