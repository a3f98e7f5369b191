package caltetra.com.coinparty.modular.thirdPart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment through the Alipay SDK. Only Alipay's own result "9000" is a success; "6001" is
 * a cancel and anything else (an error, "processing", no answer) a failure.
 */
public class AliHelper {

    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_CANCEL = "6001";

    public interface AliPayCallback {
        void success(String retVal);

        void failed(String retVal);

        void cancel(String retVal);
    }

    private static AliPayCallback sAliPayCallback;

    /**
     * The listener of the next payment's result.
     */
    public static void setAliPayCallback(AliPayCallback callback) {
        sAliPayCallback = callback;
    }

    /**
     * Opens Alipay's pay sheet for the server's signed order and reports the result on the main
     * thread.
     */
    public static void aliPay(final Activity activity, final String orderString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = null;
                String retVal;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                    status = result == null ? null : result.get("resultStatus");
                    retVal = String.valueOf(result);
                } catch (Throwable e) {
                    retVal = String.valueOf(e);
                }
                final String finalStatus = status;
                final String finalRetVal = retVal;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(finalStatus, finalRetVal);
                    }
                });
            }
        }).start();
    }

    private static void dispatch(String status, String retVal) {
        AliPayCallback callback = sAliPayCallback;
        if (callback == null) {
            return;
        }
        if (RESULT_SUCCESS.equals(status)) {
            callback.success(retVal);
        } else if (RESULT_CANCEL.equals(status)) {
            callback.cancel(retVal);
        } else {
            callback.failed(retVal);
        }
    }
}
