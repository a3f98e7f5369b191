/*
 * Pages list data between a SmartRefreshLayout, an adapter and an optional LoadStatusLayout. A
 * pull-to-refresh or refreshData sets the page to 1, and load-more moves it up by one. Each then
 * passes the manager and that page to the callback. The caller fetches the data and answers with
 * fillData or fillDataError. Both read the current page to decide which spinner to close, and
 * whether to replace the adapter data (page 1) or append to it. So each answer must come back
 * before another request changes the page.
 */
package caltetra.com.coinparty.common.utils;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;

/**
 * recyclerView 下拉加载管理者
 * 主要为recyclerView fragment中，下拉加载数据做了更方便的操作
 */

public class RcvLoadManager<T> {

    private BaseRecycleViewHolderAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LoadStatusLayout mLoadStatusLayout;
    /**
     * One-based page number, shared by the layout listener, refreshData, setPage and both fill
     * methods.
     */
    private int mPage = 1;
    /**
     * Only read after a non-empty first page. When false, load-more is simply not re-enabled
     * there; nothing here turns it off.
     */
    private boolean mLoadMoreEnable = true;

    private RcvLoadCallBack mRcvLoadCallBack;
    //加载更多的时候 传给 adapter 的 addData
    public boolean needRefreshLastItem = false;

    public RcvLoadManager(SmartRefreshLayout s, BaseRecycleViewHolderAdapter a, RcvLoadCallBack<T> back) {
        this(s, a, null, back);
    }

    /**
     * The LoadStatusLayout may be null, and every use of it checks for that. The listener set here
     * replaces any refresh or load-more listener already on the layout.
     */
    public RcvLoadManager(SmartRefreshLayout s, BaseRecycleViewHolderAdapter a, LoadStatusLayout l, final RcvLoadCallBack<T> rcvLoadCallBack) {
        this.mSmartRefreshLayout = s;
        this.mAdapter = a;
        this.mRcvLoadCallBack = rcvLoadCallBack;
        this.mLoadStatusLayout = l;
        s.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. A failed load-more rolls it back in
                // fillDataError, so the next attempt asks for the same page again.
                mPage += 1;
                if (rcvLoadCallBack != null) {
                    rcvLoadCallBack.onLoadData(RcvLoadManager.this, mPage);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page, however far load-more had gone.
                mPage = 1;
                if (rcvLoadCallBack != null) {
                    rcvLoadCallBack.onLoadData(RcvLoadManager.this, mPage);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does the same as a pull-to-refresh but starts from code. The later fillData still calls
        // finishRefresh because the page is 1.
        mPage = 1;
        if (mRcvLoadCallBack != null) {
            mRcvLoadCallBack.onLoadData(this, mPage);
        }
    }

    /**
     * Changes which branch fillData, fillDataError and finishLoad take, so set it before the
     * result of a request arrives.
     */
    public void setPage(int p) {
        this.mPage = p;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.mLoadMoreEnable = enable;
    }

    public void fillData(List<T> list) {
        // Does nothing if the layout is missing or its activity is no longer usable, so a late
        // network answer does not touch views that are gone.
        if (checkCanNotUse()) return;
        finishLoad();
        // A null or empty result becomes an empty list. The page-1 branch then shows the empty
        // state, and a later page marks no more data.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<T>();
        }
        if (mPage == 1) {
            mAdapter.setData(list);
            if (list.size() == 0) {
                showEmpty();
            } else {
                if (mLoadStatusLayout != null) {
                    mLoadStatusLayout.showContent();
                }

                if (mLoadMoreEnable) {
                    // Load-more can be off at this point because showEmpty disables it after an
                    // empty first page, so it is turned back on here.
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }
        } else {
            // Appends instead of replacing. The public needRefreshLastItem flag goes through
            // unchanged.
            mAdapter.addData(list,needRefreshLastItem);
            if (list.size() == 0) {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    public int getPage() {
        return mPage;
    }

    private boolean checkCanNotUse() {
        if (mSmartRefreshLayout == null) return true;
        // True when ActivityUtils reports that the activity holding the refresh layout cannot be
        // used.
        return !ActivityUtils.checkNoFinish(ActivityUtils.getActivityFromView(mSmartRefreshLayout));
    }

    private void showEmpty() {
        // Stops load-more so an empty list cannot trigger a request for page 2.
        mSmartRefreshLayout.setEnableLoadMore(false);
        if (mLoadStatusLayout != null) {
            mLoadStatusLayout.showEmpty();
        }
    }

    /**
     * On a later page this stops the load-more spinner. Earlier pages stay and the page
     * counter steps back one, so the failed page is requested again.
     */
    public void fillDataError() {
        if (checkCanNotUse()) return;
        finishLoad();
        if (mPage == 1) {//如果是第一页需要设置 显示空页面的 设置，其他页码，则回退页码
            showEmpty();
        } else {
            mPage -= 1;
        }

    }

    /**
     * Picks the spinner from mPage. For example, page 3 closes the load-more footer and page 1
     * closes the refresh header. That is why the fill methods call it before changing the page.
     */
    private void finishLoad() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public interface RcvLoadCallBack<T> {
        void onLoadData(RcvLoadManager<T> manager, int mPage);
    }
}
