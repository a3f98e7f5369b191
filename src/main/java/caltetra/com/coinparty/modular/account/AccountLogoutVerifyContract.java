/*
 * Defines the account-cancellation verification contract: presenter actions that request an SMS
 * code and cancel the account, and view callbacks that report their outcomes.
 */
package caltetra.com.coinparty.modular.account;

import caltetra.com.coinparty.common.mvp.IBaseView;

public interface AccountLogoutVerifyContract {

    interface IAccountLogoutVerify {


        void requestVerifyCode(String phone);

        void accountLogout(String phone, String code);

        void accountLogoutAgain(String phone, String code);

    }

    interface AccountLogoutVerifyView extends IBaseView {

        void logoutSuccess();

        void accountLogoutAgainSuccess();

        void requestVerifyCodeErrorOverMaxCount();

        void requestVerifyCodeFailed();
    }

}
