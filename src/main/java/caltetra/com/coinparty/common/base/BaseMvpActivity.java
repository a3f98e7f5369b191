package caltetra.com.coinparty.common.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.common.widget.toast.Toaster;

/**
 * Screen with a presenter: createPresenter() is attached to this view in onCreate and detached in
 * onDestroy. onCreate then sets getContentView() and runs initView, initData and initEvent in
 * that order: the lists' adapters that initEvent wires are made in initData.
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends WrapMvpBasePresenter<V>> extends BaseActivity implements IBaseView {

    protected P presenter;
    /**
     * The layout's title bar (id common_title), if it has one.
     */
    protected CommonAppTitle mCommonTitle;

    @NonNull
    public abstract P createPresenter();

    @LayoutRes
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
        setContentView(getContentView());
        mCommonTitle = findViewById(R.id.common_title);
        initView();
        initData();
        initEvent();
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    /**
     * Ties a presenter that another view uses to this screen, so that it is detached, and its
     * requests cancelled, when this screen is destroyed.
     */
    public void addPresenter(MvpBasePresenter mvpBasePresenter) {
        presenter.addRequestPresenter(mvpBasePresenter);
    }

    @Override
    public void showToast(String message) {
        Toaster.toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
