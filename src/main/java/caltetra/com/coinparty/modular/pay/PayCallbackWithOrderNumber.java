/*
 * A payment callback that can also report a failure together with its order number.
 */
package caltetra.com.coinparty.modular.pay;

import caltetra.com.coinparty.modular.capital.PaymentApi;

public interface PayCallbackWithOrderNumber extends PaymentApi.PayCallback {

    void failed(String orderNum);
}
