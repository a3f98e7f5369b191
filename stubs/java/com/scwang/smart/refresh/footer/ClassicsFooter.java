/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (its module refresh-footer-classic is not
 * served here): a load-more footer on the served kernel's SimpleComponent that shows one line
 * of text for the load state, and REFRESH_FOOTER_NOTHING once there is no more data.
 */
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";

    private final TextView mTitleText;
    private boolean mNoMoreData;

    /**
     * Text only: the library's ClassicsFooter also has arrow and progress images and an
     * AttributeSet constructor for layout XML.
     */
    public ClassicsFooter(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setText(TEXT_PULL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTitleText.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mTitleText, params);
    }

    public ClassicsFooter setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : TEXT_PULL);
        return true;
    }

    /**
     * Without the library's onFinish override, the text stays on loading until the state returns
     * to None, where the library shows a finished or failed text.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            mTitleText.setText(REFRESH_FOOTER_NOTHING);
        } else if (newState == RefreshState.ReleaseToLoad) {
            mTitleText.setText(TEXT_RELEASE);
        } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            mTitleText.setText(TEXT_LOADING);
        } else if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
            mTitleText.setText(TEXT_PULL);
        }
    }
}
