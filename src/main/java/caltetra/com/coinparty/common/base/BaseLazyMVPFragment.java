package caltetra.com.coinparty.common.base;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

/**
 * {@link BaseMvpFragment} that also calls onFragmentFirstVisible() once, the first time it is
 * resumed while visible to the user (a pager's current page).
 */
public abstract class BaseLazyMVPFragment<V extends IBaseView, P extends WrapMvpBasePresenter<V>> extends BaseMvpFragment<V, P> {

    private boolean mFirstVisibleDone;

    public void onFragmentFirstVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (!mFirstVisibleDone && isResumed() && getUserVisibleHint()) {
            mFirstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }
}
