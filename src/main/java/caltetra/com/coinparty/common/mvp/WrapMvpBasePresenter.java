/*
 * Base presenter for the MVP views: it holds the HTTP API, the application's Gson, a container of
 * running subscriptions and a list of child presenters. attachView, detachView and setView are
 * forwarded to the children, so nested presenters follow the parent's view. Requests are usually
 * composed with the processLoadAndComplete transformers, which show and hide the view's progress
 * dialog around a subscription. They are then registered with addSubscribe so that detachView can
 * cancel them.
 */
package caltetra.com.coinparty.common.mvp;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.HttpApi;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WrapMvpBasePresenter<V extends IBaseView> extends MvpBasePresenter<V> {

    /**
     * View set through setView; when present it is used instead of the attached view for loading
     * and checkView.
     */
    protected V mView;
    protected ApplicationEntrance mApplication;
    private CompositeSubscription mCompositeDisposable;
    /**
     * Children registered after attachView only receive the view on the next attach, since
     * attachView forwards once to the list as it stands.
     */
    private List<MvpBasePresenter> mMvpBasePresenters;
    protected HttpApi mApi;
    protected Gson mGson;
    /**
     * 使用默认的HttpApi创建Presenter
     */
    public WrapMvpBasePresenter() {
        this(HttpFactory.getHttpApi());
    }

    /**
     * 使用指定的HttpApi创建Presenter
     */
    public WrapMvpBasePresenter(HttpApi api) {
        mApi = api;
        mMvpBasePresenters = new ArrayList<>();
        mCompositeDisposable = new CompositeSubscription();
        mApplication = ApplicationEntrance.getInstance();
        // Requires the application singleton to exist before any presenter is created.
        mGson = mApplication.getGson();
    }

    /**
     * 针对嵌套Presenter的使用，必须添加使用过的Presenter
     */
    public void addRequestPresenter(MvpBasePresenter mvpBasePresenter) {
        mMvpBasePresenters.add(mvpBasePresenter);
    }

    /**
     * 针对多层嵌套Presenter的使用，必须添加使用过的Presenter
     */
    protected void addRequestPresenter(MvpBasePresenter... mvpBasePresenters) {
        for (MvpBasePresenter mvpBasePresenter : mvpBasePresenters) {
            mMvpBasePresenters.add(mvpBasePresenter);
        }
    }

    /**
     * Set or attach the view to this presenter
     *
     * @param view view
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);

        for (MvpBasePresenter mvpBasePresenter : mMvpBasePresenters) {
            mvpBasePresenter.attachView(view);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        for (MvpBasePresenter mvpBasePresenter : mMvpBasePresenters) {
            mvpBasePresenter.detachView();
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.unsubscribe();
            // A CompositeSubscription that has been unsubscribed also unsubscribes anything added
            // to it later, so a fresh one lets the presenter run requests after it is attached
            // again.
            mCompositeDisposable = new CompositeSubscription();
        }
    }

    /**
     * 主要处理loading，以及基本的操作，当订阅开始时显示loading，当取消订阅，完成，发生错误时隐藏loading，并且完成当前订阅。
     *
     * @param <T>
     * @return
     */
    public <T> Observable.Transformer<T, T> processLoadAndComplete() {
        return processLoadAndComplete(true);
    }

    /**
     * 主要处理loading，以及基本的操作，当订阅开始时显示loading，当取消订阅，完成，发生错误时隐藏loading，并且完成当前订阅。
     *
     * @param <T>
     * @param showLoading 是否显示loading
     * @return
     */
    public <T> Observable.Transformer<T, T> processLoadAndComplete(boolean showLoading) {
        // Hide runs on completion or error and again when the subscription is then released, so
        // hideProgressDialog may be called twice for one request and must tolerate repeats.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading) {
                            showLoading();
                        }
                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading) {
                            hideLoading();
                        }
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading) {
                            hideLoading();
                        }
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (showLoading) {
                            hideLoading();
                        }
                    }
                });
            }
        };
    }

    /**
     * 在{@link #processLoadAndComplete(boolean)}的基础添加线程切换功能。
     *
     * @param <T>
     * @return
     */
    public <T> Observable.Transformer<T, T> processLoadAndCompleteAndThread() {
        return processLoadAndCompleteAndThread(true);
    }

    /**
     * 在{@link #processLoadAndComplete(boolean)}的基础添加线程切换功能。
     *
     * @param <T>
     * @param showLoading 是否显示loading
     * @return
     */
    public <T> Observable.Transformer<T, T> processLoadAndCompleteAndThread(boolean showLoading) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The thread switch is composed first and the loading hooks wrap the result.
                return observable.compose(SchedulersCompat.<T>applyIoSchedulers())
                        .compose(WrapMvpBasePresenter.this.<T>processLoadAndComplete(showLoading));
            }
        };
    }

    protected void addSubscribe(Subscription disposable) {
        // Recreated here if the field is null, so adding never fails on a missing container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeSubscription();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void showLoading() {
        if (mView != null) {
            mView.showProgressDialog();
        } else {
            // ifViewAttached runs the action only when a view is attached; otherwise the loading
            // call is skipped.
            ifViewAttached(IBaseView::showProgressDialog);
        }
    }

    protected void hideLoading() {
        if (mView != null) {
            mView.hideProgressDialog();
        } else {
            ifViewAttached(IBaseView::hideProgressDialog);
        }
    }

    protected Map<String, String> getUserIDParams() {
        return getUserIDParams(UserUtils.getUserId(mApplication));
    }

    protected Map<String, String> getUserIDParams(String userID) {
        // Insertion order is kept, so userId stays the first entry when the map is iterated.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId",userID);
        return params;
    }


     /**
      * For page 2 of 20 items this puts pageSize "20" and pageNum "2", replacing any values
      * already under those keys.
      */
     public static void fillPageAndPageSize(Map<String, String> params,int pageNum,int pageSize) {
         params.put("pageSize", String.valueOf(pageSize));
         params.put("pageNum", String.valueOf(pageNum));
     }
    /**
     * 针对多层嵌套，同步设置所有子Presenter的view
     *
     * @param view
     */
    public void setView(V view) {
        mView = view;
        if (!ListUtils.isEmpty(mMvpBasePresenters)) {
            for (MvpBasePresenter mvpBasePresenter : mMvpBasePresenters) {
                // Only children of this class get the view; other presenters in the list are
                // skipped.
                if (mvpBasePresenter instanceof WrapMvpBasePresenter) {
                    ((WrapMvpBasePresenter) mvpBasePresenter).setView(mView);
                }
            }
        }
    }

    /**
     * 优先使用setView设置的view执行，否则交给已attach的view
     * @param runnable
     */
    protected void checkView(ViewAction<V> runnable) {
        if (mView != null) {
            runnable.run(mView);
        } else {
            // With false, nothing runs and no exception is thrown when no view is attached.
            ifViewAttached(false, runnable);
        }
    }
}
