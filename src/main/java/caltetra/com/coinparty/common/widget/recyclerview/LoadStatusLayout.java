/*
 * An overlay for a list area that shows either a loading view or an empty-state message, both
 * inflated from layout_loading_status. It hides itself entirely once content is ready. It starts
 * in the loading state, and callers switch state with showLoading, showEmpty and showContent;
 * getLoadStatus returns the value stored by the last of these calls. The empty-tip text can come
 * from the load_empty_txt XML attribute or from the chainable setters.
 */
package caltetra.com.coinparty.common.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import caltetra.com.coinparty.R;

public class LoadStatusLayout extends FrameLayout {

    public static final int LOAD_STATUS_CONTENT = 1;
    public static final int LOAD_STATUS_EMPTY = 0;
    public static final int LOAD_STATUS_LOADING = 2;

    private int mLoadStatus = LOAD_STATUS_LOADING;  // 默认是 显示加载中

    private TextView mTxtEmptyTip;
    private View mViewContainer; // 根布局容器-缩限其最小高度

    private View mViewLoading;  // 加载中提示
    private View mViewEmpty;  //  空页面提示
    private TextView mTxtLoading;


    public LoadStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children directly under this
        // FrameLayout, which lets the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_status, this);

        mTxtEmptyTip = (TextView) findViewById(R.id.txt_empty_tip);
        mViewContainer = findViewById(R.id.view_container);
        mViewLoading = findViewById(R.id.view_loading);
        mViewEmpty = findViewById(R.id.view_empty);
        mTxtLoading = (TextView)findViewById(R.id.view_loading_txt);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadStatusLayout);

            ta.getResourceId(R.styleable.LoadStatusLayout_load_empty_img, -1);

            String tip = ta.getString(R.styleable.LoadStatusLayout_load_empty_txt);
            // An empty or absent attribute leaves the text the inflated layout already holds.
            if (!TextUtils.isEmpty(tip)) {
                mTxtEmptyTip.setText(tip);
            }

            ta.getResourceId(R.styleable.LoadStatusLayout_load_bg, -1);

            // The TypedArray goes back to the pool here and must not be read afterwards.
            ta.recycle();
        }
        // Every new instance starts out visible with the loading view shown.
        showLoading();
    }

    /**
     * 显示空白
     */
    public void showEmpty() {
        mLoadStatus = LOAD_STATUS_EMPTY;
        // The layout is made visible again because showContent hides it as a whole.
        setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewLoading.setVisibility(View.GONE);
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        mLoadStatus = LOAD_STATUS_LOADING;
        setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        mLoadStatus = LOAD_STATUS_CONTENT;
        mViewEmpty.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        // GONE takes the whole layout out of the layout pass. The inner views are hidden too, so
        // making the layout visible again without calling showEmpty or showLoading shows neither
        // of them.
        setVisibility(View.GONE);
    }

    /**
     * 设置空白字体颜色
     */
    public LoadStatusLayout seEmptyTextColor(@ColorInt int color) {
        mTxtEmptyTip.setTextColor(color);
        return this;
    }

    /**
     * 设置空白文本
     */
    public LoadStatusLayout setEmptyTipText(@StringRes int tipResId) {
        mTxtEmptyTip.setText(tipResId);
        return this;
    }

    /**
     * 设置空白图标
     */
    public LoadStatusLayout setEmptyImage(@DrawableRes int imgRes) {
        return this;
    }


    /**
     * 设置内容的居中方式
     * @see android.view.Gravity#CENTER
     */
    public LoadStatusLayout setGravity(int gravity) {
        setGravity(gravity, 0);

        return this;
    }

    public void setGravity(int gravity, int offset) {
    }

    /**
     * 获取状态
     * @return   LOAD_STATUS_EMPTY,LOAD_STATUS_LOADING,LOAD_STATUS_CONTENT
     */
    public int getLoadStatus() {
        // Holds the value stored by the most recent show call, which is LOAD_STATUS_LOADING right
        // after construction.
        return mLoadStatus;
    }
}
