/*
 * Two reusable Observable transformers: one moves subscription to the IO scheduler and delivery to
 * the main thread, the other ties a view's progress dialog to the stream's lifetime.
 */
package caltetra.com.coinparty.common.Api;

import caltetra.com.coinparty.common.mvp.IBaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SchedulersCompat {

    /**
     * Subscribes on the IO scheduler and delivers results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Unsubscribing can cancel the work, so it also runs on IO rather than on
                // whichever thread unsubscribes.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Shows the view's progress dialog on subscribe and hides it on completion, error or
     * unsubscribe.
     */
    public static <T> Observable.Transformer<T, T> processLoadAndComplete(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The three end paths share one hide action. After completion or an error the
                // subscriber is also unsubscribed, so hideProgressDialog can run twice and must
                // tolerate that. A null view makes both actions do nothing.
                final Action0 hide = new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideProgressDialog();
                        }
                    }
                };
                return observable.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showProgressDialog();
                        }
                    }
                }).doOnUnsubscribe(hide).doOnCompleted(hide).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hide.call();
                    }
                });
            }
        };
    }
}
