/*
 * Presenter for the level room list screen. It sends the level list, prize pool, banner and room
 * jump requests and passes each outcome to the attached LevelRoomListView. Every request is
 * registered through addSubscribe, and every view callback goes through ifViewAttached, so a
 * callback needs an attached view to run. Banner work is handed to a BannerPresenter built in the
 * constructor. pushRoomJump chains two calls: the first yields a room id and the second fetches
 * that room's details, which set up the video config before the view is told to jump.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class LevelRoomListPresenter extends
    WrapMvpBasePresenter<LevelRoomListContract.LevelRoomListView>
    implements LevelRoomListContract.ILevelList {
    /**
     * Receives every queryBannerConfig call made on this presenter; one instance per presenter.
     */
    private BannerPresenter mBannerPresenter;

    public LevelRoomListPresenter() {
        // Built in the constructor so queryBannerConfig can delegate without a null check.
        mBannerPresenter = new BannerPresenter();
        addRequestPresenter(mBannerPresenter);
    }

    @Override
    public void queryList(int gameType) {
        TreeMap<String, String> authParam = ApiConfig.getCommParamAuthMap(ApplicationEntrance
            .getInstance(), new String[]{""});
        addSubscribe(mApi.pushLevelList(authParam)
            .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
            .subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String info) {
                    // Parses the body into the common envelope with LevelRoomEntity as its data
                    // type; whatever getData() returns is passed to the view as is.
                    CommonResponse<LevelRoomEntity> infoCommonResponse =
                        CommonResponse.fromJson(info, LevelRoomEntity.class);
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.fillLevelListSuccess(infoCommonResponse.getData());
                        }
                    });
                }

                // onFailed and onError both end in fillLevelListError, so the view has one error
                // path for this request.
                @Override
                public void onFailed(String errorMsg) {
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.fillLevelListError();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.fillLevelListError();
                        }
                    });
                }
            }));

    }

    @Override
    public void queryBannerConfig(int presentLocation, int page) {
        mBannerPresenter.queryBannerConfig(presentLocation, page);

    }

    @Override
    public void pushPrizePoolInfo() {
        TreeMap<String, String> paramMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance
            .getInstance(), new String[]{""});
        addSubscribe(mApi.pushPrizePoolInfo(paramMap)
            .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
            .subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String info) {
                    CommonResponse<PushPoolBannerBean> fromJson = CommonResponse.fromJson(info,
                        PushPoolBannerBean.class);
                    // Read before the ViewAction and held in a final local so the anonymous class
                    // can capture it.
                    final PushPoolBannerBean data = fromJson.getData();
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.pushPrizePoolSuc(data);
                        }
                    });
                }

                // Only onFailed is overridden here, so an onError is left to BaseSubscriber and
                // the view gets no pushPrizePoolFail from it.
                @Override
                public void onFailed(String message) {
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.pushPrizePoolFail();
                        }
                    });
                }

            }));
    }

    @Override
    public void pushRoomJump(int roomLevel) {
        String[] param = {""};
        TreeMap<String, String> paramsMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance
            .getInstance(), param);
        addSubscribe(mApi.pushLevelRoomJump(paramsMap)
            .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                @Override
                public Observable<ResponseBody> call(ResponseBody responseBody) {
                    try {
                        // bytes() reads the whole body, and OkHttp lets a body be read only once.
                        // It can throw IOException, which is why the catch below reports
                        // pushRoomJumpFail(0).
                        CommonResponse<String> jumpResponse = CommonResponse.fromJson(new String
                            (responseBody.bytes()), String.class);
                        // Goes on only when the envelope parsed and its success flag is set;
                        // otherwise the view gets pushRoomJumpFail(0).
                        if (jumpResponse != null && jumpResponse.success) {
                            final String roomId = jumpResponse.getData();
                            // A null or empty room id also counts as failure.
                            if (!TextUtils.isEmpty(roomId)) {
                                // Flat key/value array for the second request: the room id from
                                // the first response and gameType "5", the same value as
                                // RoomListPresenter.TYPE_MODE_PUSH_COIN.
                                String[] param = {"roomId", roomId, "gameType", String.valueOf(5)};
                                TreeMap<String, String> paramsMap = ApiConfig
                                    .getCommParamAuthMap(ApplicationEntrance
                                        .getInstance(), param);
                                // The returned observable takes the place of the first response,
                                // so onDone below receives the room detail body, not the id
                                // envelope.
                                return mApi.roomPushInfo(paramsMap);
                            } else {
                                ifViewAttached(new ViewAction<LevelRoomListContract
                                    .LevelRoomListView>() {
                                    @Override
                                    public void run(LevelRoomListContract
                                        .LevelRoomListView view) {
                                        view.pushRoomJumpFail(0);
                                    }
                                });
                            }

                        } else {
                            ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>
                                () {
                                @Override
                                public void run(LevelRoomListContract.LevelRoomListView
                                                    view) {
                                    view.pushRoomJumpFail(0);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                            @Override
                            public void run(LevelRoomListContract.LevelRoomListView view) {
                                view.pushRoomJumpFail(0);
                            }
                        });
                    }
                    return null;
                }
            })
            .compose(this.<ResponseBody>processLoadAndCompleteAndThread())
            .subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String info) {
                    // Parses with plain Gson into RoomDetailEntity rather than the envelope
                    // helper; success needs both the object and its data field to be non-null.
                    final RoomDetailEntity fromJson =
                        new Gson().fromJson(info, RoomDetailEntity.class);
                    if (fromJson != null && fromJson.data != null) {
                        // initVideoConfig runs before pushRoomJumpSuc, so whatever it sets up is
                        // in place when the view reacts to the jump.
                        CommUtils.initVideoConfig(fromJson.data.videoConfig);
                        ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                            @Override
                            public void run(LevelRoomListContract.LevelRoomListView view) {
                                view.pushRoomJumpSuc(fromJson);
                            }
                        });
                        // Return keeps the failure callback below from also firing after a
                        // success.
                        return;
                    }
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.pushRoomJumpFail(0);
                        }
                    });
                }
            }));
    }

    @Override
    public void pushRoomJumpNoPlay(int roomLevel) {
        // Even indexes are keys and odd indexes their values, e.g. roomLevel 3 gives the pair
        // "roomLevel", "3".
        String[] param = {
            "roomLevel", String.valueOf(roomLevel),
            "useType", String.valueOf(0),
            "excludeLink", String.valueOf(0),
            "count", String.valueOf(0)
        };
        TreeMap<String, String> paramsMap = ApiConfig.getCommParamAuthMap(ApplicationEntrance
            .getInstance(), param);
        addSubscribe(mApi.pushRoomJump(paramsMap)
            .compose(this.<ResponseBody>processLoadAndCompleteAndThread())
            .subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                protected void onDone(String info) {
                    // An empty body ends here quietly: the view gets neither pushRoomJumpSuc nor
                    // pushRoomJumpFail.
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }
                    final RoomDetailEntity fromJson = new Gson().fromJson(info, RoomDetailEntity
                        .class);
                    if (fromJson != null && fromJson.data != null) {
                        CommUtils.initVideoConfig(fromJson.data.videoConfig);
                        ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                            @Override
                            public void run(LevelRoomListContract.LevelRoomListView view) {
                                view.pushRoomJumpSuc(fromJson);
                            }
                        });
                        return;
                    }
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.pushRoomJumpFail(0);
                        }
                    });
                }

                // Only onFailed is overridden, so this request reports pushRoomJumpFail(0) for a
                // failed response but leaves onError to BaseSubscriber.
                @Override
                public void onFailed(String message) {
                    ifViewAttached(new ViewAction<LevelRoomListContract.LevelRoomListView>() {
                        @Override
                        public void run(LevelRoomListContract.LevelRoomListView view) {
                            view.pushRoomJumpFail(0);
                        }
                    });
                }
            }));
    }
}
