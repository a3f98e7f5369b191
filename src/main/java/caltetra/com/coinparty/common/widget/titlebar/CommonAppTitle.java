/*
 * Builds a title bar by inflating a fixed layout into this FrameLayout and wiring up its parts: a
 * background image, left and right icons, a middle title, a right text, a coin amount view and a
 * right option text. The bar's height is set once from 44 dp plus the status bar height. XML
 * attributes choose the initial images, title text and color, and which parts are visible. Clicks
 * on the left icon, the right icon and the coin view go to one OnCommonTitleClickListener. Until a
 * caller replaces it, a default adapter handles the left icon with onBackPressed and the coin view
 * by starting RechargeActivity.
 */
package caltetra.com.coinparty.common.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.CoinAmountView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 统一规范APP的title区域
 */
public class CommonAppTitle extends FrameLayout {

    private ImageView iv_bg;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView middleTitle;
    /**
     * Middle title read from XML; setMiddleTitle changes the shown text but not this field.
     */
    private String mMiddleText; //中间title
    /**
     * Starts as the default adapter built in initView; setting null makes all three click routes
     * do nothing.
     */
    private OnCommonTitleClickListener mOnCommonTitleClickListener;
    private Context mContext;
    private CoinAmountView mCoinAmountView;
    /**
     * Container whose height is forced to the full title height, status bar included.
     */
    private ViewGroup mViewGroupHeight;
    private TextView rightTitle;
    private MoreLayerTextView mMoreLayerTextViewRightOpt;

    public CommonAppTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as root attaches the layout's views as children of this FrameLayout,
        // so the findViewById calls below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        iv_bg = view.findViewById(R.id.iv_bg);
        leftImage = view.findViewById(R.id.iv_left_title);
        rightImage = view.findViewById(R.id.iv_right_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        mCoinAmountView = view.findViewById(R.id.coin_amount);
        mViewGroupHeight = view.findViewById(R.id.fyt_bg);
        rightTitle = view.findViewById(R.id.tv_right_title);
        mMoreLayerTextViewRightOpt = view.findViewById(R.id.tv_right_opt);

        // The existing params object is changed instead of calling setLayoutParams, which takes
        // effect because this runs before the first layout pass.
        int titleHeight = DensityUtils.dp2px(context, 44) + SystemUtil.getStatusBarHeight(context);
        mViewGroupHeight.getLayoutParams().height = titleHeight;

        // Defaults when an attribute is absent: left icon shown, right icon and right text hidden,
        // coin view hidden, middle text white, and image ids 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        int leftImageId = a.getResourceId(R.styleable.CommonTitle_leftImage, 0);
        String leftText = a.getString(R.styleable.CommonTitle_leftText);
        int rightImageId = a.getResourceId(R.styleable.CommonTitle_rightImage, 0);
        mMiddleText = a.getString(R.styleable.CommonTitle_middleText);
        boolean isLeftImageShow = a.getBoolean(R.styleable.CommonTitle_leftImageVisibility, true);
        boolean isRightImageShow = a.getBoolean(R.styleable.CommonTitle_rightImageVisibility, false);
        boolean isRightTextShow = a.getBoolean(R.styleable.CommonTitle_rightTextVisibility, false);
        int middleTextColor = a.getColor(R.styleable.CommonTitle_middleTextColor, Color.WHITE);
        boolean showCoinAmount = a.getBoolean(R.styleable.CommonTitle_showCoinAmount, false);
        mCoinAmountView.setVisibility(showCoinAmount ? View.VISIBLE : View.GONE);
        a.recycle();
        // An id of 0 means the attribute was not set, so the image from the layout is kept.
        if (leftImageId != 0) {
            leftImage.setImageResource(leftImageId);
        }

        if (rightImageId != 0) {
            rightImage.setImageResource(rightImageId);
        }
        // leftText is used only here: any non-empty value hides the left icon, overriding
        // leftImageVisibility.
        if (!StringUtil.isEmpty(leftText)) {
            isLeftImageShow = false;
        }

        middleTitle.setText(mMiddleText);
        middleTitle.setTextColor(middleTextColor);
        // Applies the three visibilities together; the coin view was already set above and the
        // right option text is not touched.
        setRightFractionVisibility(isRightImageShow, isRightTextShow, isLeftImageShow);

        // The anonymous subclass only defers to the adapter, so by default the left icon calls
        // onBackPressed on the hosting activity, the right icon does nothing and the coin view
        // starts RechargeActivity.
        mOnCommonTitleClickListener = new OnCommonTitleClickListenerAdapter() {
            @Override
            public void onClickStartImage(View v) {
                super.onClickStartImage(v);
            }
        };
        // Each handler reads the field at click time, so a listener set later through
        // setOnCommonTitleClickListener takes effect without registering the handlers again.
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommonTitleClickListener != null) {
                    mOnCommonTitleClickListener.onClickStartImage(v);
                }
            }
        });
        rightImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnCommonTitleClickListener != null) {
                    mOnCommonTitleClickListener.onClickEndImage(v);
                }
            }
        });

        mCoinAmountView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Coin clicks are dropped whenever UserUtils.isInApply returns true for the stored
                // context, even if a listener is set.
                if (!UserUtils.isInApply(mContext)) {
                    if (mOnCommonTitleClickListener != null) {
                        mOnCommonTitleClickListener.onClickCoinAmount(v);
                    }
                }
            }
        });

        ViewHelper.setLayerTypeSoftWithAndroidP(this);

    }

    public void setShowCoinAmountAdd(boolean showCoinAmountAdd) {
        mCoinAmountView.setAddVisible(showCoinAmountAdd);
    }

    public void setCoinAmountTxtPadding(int topPadding, int bottomPadding) {
        mCoinAmountView.setTxtPadding(topPadding, bottomPadding);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the part from layout, so the neighbouring views can
     * shift.
     */
    public void setRightFractionVisibility(boolean isRightImageShow, boolean isRightTextShow, boolean isLeftImageShow) {
        rightImage.setVisibility(isRightImageShow ? VISIBLE : GONE);
        rightTitle.setVisibility(isRightTextShow ? VISIBLE : GONE);
        leftImage.setVisibility(isLeftImageShow ? VISIBLE : GONE);
    }

    public void setMiddleTitle(String title) {
        middleTitle.setText(title);
    }

    /**
     * Returns the text the view shows, which differs from the XML middleText after setMiddleTitle
     * has been called.
     */
    public String getMiddleTitle() {
        return middleTitle.getText().toString();
    }

    public void setMiddleTitleVisibility(boolean isMiddleTitleShow) {
        middleTitle.setVisibility(isMiddleTitleShow ? VISIBLE : GONE);
    }

    public void setRightImageVisibility(boolean isRightImageShow) {
        rightImage.setVisibility(isRightImageShow ? VISIBLE : GONE);
    }

    public void setRightImageRes(@DrawableRes int res) {
        rightImage.setImageResource(res);
    }

    public void setLeftImageVisibility(boolean isVisibility) {
        leftImage.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setLeftImage(@DrawableRes int res) {
        leftImage.setImageResource(res);
    }

    /**
     * 设置中间文字的颜色
     *
     * @param textColor 颜色资源id
     */
    public void setMiddleTitleColor(@ColorRes int textColor) {
        // Takes a color resource id and resolves it with the stored context, whereas the XML
        // attribute supplies a color value directly.
        middleTitle.setTextColor(ContextCompat.getColor(mContext, textColor));
    }

    /**
     * 设置标题栏各区域的点击事件监听
     *
     * @param listener 监听
     */
    public void setOnCommonTitleClickListener(OnCommonTitleClickListener listener) {
        this.mOnCommonTitleClickListener = listener;
    }

    public CoinAmountView getCoinAmountView() {
        return mCoinAmountView;
    }

    public void setCoinAmount(String amount) {
        mCoinAmountView.setCoinAmount(amount);
    }

    /**
     * 设置背景图片
     *
     * @param res 背景图片资源id，大于0时生效
     */
    public void setBgSource(int res) {
        // For any other value the current background image is kept.
        if (res > 0) {
            iv_bg.setImageDrawable(ContextCompat.getDrawable(getContext(), res));
        }
    }

    /**
     * 设置右侧文字并显示，可同时设置点击监听
     *
     * @param title 右侧文字
     */
    public void setRightTitle(String title, OnSingleClickListener listener) {
        // Always makes the right text visible and enabled; a null listener leaves any click
        // listener set earlier in place.
        rightTitle.setText(title);
        rightTitle.setVisibility(VISIBLE);
        rightTitle.setEnabled(true);
        if (listener != null) {
            rightTitle.setOnClickListener(listener);
        }
    }

    /**
     * This class only finds this view and never configures it, so callers set its content,
     * visibility and clicks through this getter.
     */
    public MoreLayerTextView getMoreLayerTextViewRightOpt() {
        return mMoreLayerTextViewRightOpt;
    }

    /**
     * 自定义的title区域的监听
     */
    public interface OnCommonTitleClickListener {
        void onClickStartImage(View start); //左侧图标点击事件

        void onClickEndImage(View end);     //右侧图标点击事件

        void onClickCoinAmount(View view);  //金币数量区域点击事件
    }

    /**
     * Supplies default behaviour so that implementers override only the callbacks they need; the
     * bar itself uses a subclass of it until a listener is set.
     */
    public static abstract class OnCommonTitleClickListenerAdapter implements OnCommonTitleClickListener {

        @Override
        public void onClickStartImage(View v) {
            // When no activity is found for the view, the click does nothing.
            Activity activity = ActivityUtils.getActivityFromView(v);
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        @Override
        public void onClickEndImage(View v) {
        }

        @Override
        public void onClickCoinAmount(View view) {
            // Starts RechargeActivity from the clicked view's context, passing an empty string as
            // the second argument.
            RechargeActivity.start(view.getContext(), "");
        }
    }

}
