package caltetra.com.coinparty.common.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * 描述:View的基类接口，所有的View接口需要继承该接口。
 */
public interface IBaseView extends MvpView {

    /**
     * 显示提示框
     */
    void showToast(String message);

    /**
     * 显示进度框
     */
    void showProgressDialog();

    /**
     * 隐藏进度框
     */
    void hideProgressDialog();


}
