package caltetra.com.coinparty.main.home.dialog.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import caltetra.com.coinparty.common.base.BaseActivity;

/**
 * A page of the home activity dialog. It inflates onCreateViewResId() and then runs initView,
 * initEvent and initData. A page that is done (signed, claimed, followed) tells the dialog
 * through its ActivityDialogDoneListener.
 */
public abstract class BaseActivityDialogFragment extends Fragment {

    public interface ActivityDialogDoneListener {
        void onActivityDialogDone();
    }

    protected BaseActivity mContext;
    protected ActivityDialogDoneListener mActivityDialogDoneListener;

    @LayoutRes
    protected abstract int onCreateViewResId();

    public abstract void initView(View view);

    public abstract void initEvent();

    public abstract void initData();

    public void setActivityDialogDoneListener(ActivityDialogDoneListener listener) {
        mActivityDialogDoneListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The dialog is only shown from the app's screens, which are BaseActivity.
        mContext = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onCreateViewResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
        initData();
    }
}
