package caltetra.com.coinparty.common.Api;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Hands the whole response body to onDone, whether the server reports success or not, and shows
 * no toast: the caller reads the envelope itself. A transport error goes to onFailed.
 */
public abstract class BaseReturnSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailed(e.getMessage());
    }

    public void onFailed(String message) {
    }

    @Override
    public void onNext(T t) {
        try {
            // T must be a ResponseBody, as with BaseSubscriber.
            onDone(((ResponseBody) t).string());
        } catch (Exception e) {
            e.printStackTrace();
            onFailed(e.getMessage());
        }
    }

    protected abstract void onDone(String result);
}
