/*
 * Adds a state-number switch over LoadStatusLayout's showLoading, showContent and showEmpty; the
 * three constructors only pass their arguments through.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;

/**
 * Loading / content / empty overlay of a list, switched by state number.
 */
public class BaseLoadingRefreshLayout extends LoadStatusLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    /**
     * STATE_EMPTY is never tested for: showStateView(3) or showStateView(0) lands on the same
     * empty view as 4.
     */
    public static final int STATE_EMPTY = 4;

    public BaseLoadingRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public BaseLoadingRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param state STATE_LOADING, STATE_CONTENT; any other state shows the empty view
     */
    public void showStateView(int state) {
        if (state == STATE_LOADING) {
            showLoading();
        } else if (state == STATE_CONTENT) {
            showContent();
        } else {
            showEmpty();
        }
    }
}
