/*
 * Runs the puzzle screen's two network calls and forwards the results to the view. Both requests
 * send the room type after RoomListPresenter.processGrabTypeZero maps it, use the shared IO
 * scheduler composition and are registered through addSubscribe. For info results, each rule's
 * gift list is passed through checkFilterNotSupportGame before delivery. Reward results are turned
 * into an int coin count. Both onFailed handlers are empty, so the view gets no callback on
 * failure.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.app.Dialog;
import android.text.TextUtils;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.PuzzleGetRewardResultBean;
import caltetra.com.coinparty.bean.PuzzleItemBean;
import caltetra.com.coinparty.bean.PuzzleWrapBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.RechargeNewbieGiftPackagePresenter;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.game.list.RoomListPresenter;

public class PuzzlePresenter extends WrapMvpBasePresenter<PuzzleContract.IPuzzleView> implements PuzzleContract.IPuzzle  {
    @Override
    public void getPuzzleInfo(int roomType) {
        addSubscribe(mApi.puzzleListRule(ApiConfig.getCommParamMap(mApplication, "roomType", String.valueOf(RoomListPresenter.processGrabTypeZero(roomType))))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<PuzzleWrapBean>() {
                    @Override
                    public void onSucceeded(PuzzleWrapBean data) {
                        // A null body is treated as an expired puzzle: a toast is shown and the
                        // view callback is skipped.
                        if (data == null) {
                            Toaster.toast(R.string.puzzle_expired);
                            return;
                        }
                        // A null or empty ruleList skips the loop, and the data still reaches the
                        // view.
                        if (!ListUtils.isEmpty(data.ruleList)) {
                            for (PuzzleItemBean item : data.ruleList) {
                                RechargeNewbieGiftPackagePresenter.checkFilterNotSupportGame(item.giftModels);
                            }
                        }
                        checkView(view -> view.getPuzzleInfoSuccess(roomType, data));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<PuzzleWrapBean> result) {
                    }
                }));
    }

    @Override
    public void getPuzzleReward(int roomType, PuzzleItemBean data, Dialog dialog) {
        // Sends the clicked item's configId along with the mapped room type.
        addSubscribe(mApi.puzzleGetReward(ApiConfig.getCommParamMap(mApplication, "roomType",
                String.valueOf(RoomListPresenter.processGrabTypeZero(roomType)),"configId", String.valueOf(data.configId)))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscribe<PuzzleGetRewardResultBean>() {
                    @Override
                    public void onSucceeded(PuzzleGetRewardResultBean result) {
                        // A null or empty coinNum becomes 0; otherwise it is parsed, so '50' gives
                        // 50. The original item and dialog are passed through so the view can act
                        // on them.
                        checkView(view -> view.getPuzzleRewardSuccess(roomType, data, TextUtils.isEmpty(result.coinNum) ? 0 : Integer.parseInt(result.coinNum), dialog));
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<PuzzleGetRewardResultBean> result) {
                    }
                }));
    }
}
