/*
 * Pairs the presenter's single server query for a payment result with the two outcomes the pay
 * screen must handle.
 */
package caltetra.com.coinparty.modular.pay;

import caltetra.com.coinparty.common.mvp.IBaseView;

public interface PayProcessContract {

    interface IPayProcess {

        void queryEBaoPayResult(String prePayTn, String orderNum);
    }

    interface IPayProcessView extends IBaseView {

        void paySuccess(String prePayTn);

        void payFailed(String prePayTn);
    }

}
