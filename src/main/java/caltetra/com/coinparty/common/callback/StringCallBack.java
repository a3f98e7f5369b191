/*
 * Callback that receives a single String result on success.
 */
package caltetra.com.coinparty.common.callback;

public interface StringCallBack {

    void onSuccess(String result);
}
