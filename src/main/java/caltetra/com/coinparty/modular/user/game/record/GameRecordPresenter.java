/*
 * Loads one page of game records for a game type. The user-ID parameters get the room type and
 * paging added, and the request runs through the IO schedulers. The reply body is parsed with Gson
 * into a GameRecordListEntity. Each of the three subscriber callbacks ends in a single view
 * callback, and only while a view is attached.
 */
package caltetra.com.coinparty.modular.user.game.record;

import java.util.Map;

import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

import okhttp3.ResponseBody;

public class GameRecordPresenter extends WrapMvpBasePresenter<GameRecordContract.GameRecordView> implements GameRecordContract.IGameRecord {

    /**
     * Fixed number of rows per page; the caller only chooses which page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The tab's game type goes as roomType.
     */
    @Override
    public void getGameRecord(int gameType, int page) {
        // Starts from the shared user-ID parameters so the request carries the user; keys are
        // added to this map, so it has to be mutable.
        Map<String, String> params = getUserIDParams();
        params.put("roomType", String.valueOf(gameType));
        fillPageAndPageSize(params, page, PAGE_SIZE);
        addSubscribe(mApi.gamesRecordList(ApiConfig.getParamMap(mApplication, params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        // Gson returns null for an empty body, and that case is reported as a
                        // failure rather than passed on as an empty page.
                        GameRecordListEntity entity = mGson.fromJson(result, GameRecordListEntity.class);
                        if (entity == null) {
                            ifViewAttached(GameRecordContract.GameRecordView::fillGameRecordFailed);
                        } else {
                            ifViewAttached(view -> view.fillGameRecordSuccess(entity));
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ifViewAttached(GameRecordContract.GameRecordView::fillGameRecordFailed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own error handling runs before the view is told.
                        super.onError(e);
                        ifViewAttached(GameRecordContract.GameRecordView::fillGameRecordFailed);
                    }
                }));
    }
}
