/*
 * A fragment base that creates its presenter once per instance, attaches it to each view the
 * fragment builds and detaches it in onDestroyView. A fragment whose view is torn down and
 * rebuilt, as in a pager, therefore keeps one presenter across views. Progress dialogs are handed
 * to the host activity.
 */
package caltetra.com.coinparty.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.toast.Toaster;

/**
 * Fragment with a presenter: the view inflates onCreateViewResId(), the presenter is attached
 * while the view lives, and initView, initEvent and initData run once the view is created.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends WrapMvpBasePresenter<V>> extends Fragment implements IBaseView {

    protected P presenter;
    protected Activity mContext;

    @NonNull
    public abstract P createPresenter();

    @LayoutRes
    protected abstract int onCreateViewResId();

    public abstract void initView(View rootView);

    public abstract void initEvent();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext holds the host activity from attach onward and is null before it; skipAct
        // starts screens from it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(onCreateViewResId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The presenter is attached before the init calls so that requests from initData can reach
        // the view; here initEvent runs before initData, the reverse of BaseMvpActivity.
        presenter.attachView((V) this);
        initView(view);
        initEvent();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    public void skipAct(Class<?> activityClass) {
        startActivity(new Intent(mContext, activityClass));
    }

    @Override
    public void showToast(String message) {
        Toaster.toast(message);
    }

    @Override
    public void showProgressDialog() {
        // Only a BaseActivity host shows a dialog; under any other host both calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressDialog();
        }
    }
}
