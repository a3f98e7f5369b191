package caltetra.com.coinparty.utils;

import caltetra.com.coinparty.common.Api.SchedulersCompat;

import rx.Observable;

public class ThreadUtils {

    /**
     * Work on the IO scheduler, results on the main thread: SchedulersCompat.applyIoSchedulers.
     */
    public static <T> Observable.Transformer<T, T> io2Main() {
        return SchedulersCompat.applyIoSchedulers();
    }
}
