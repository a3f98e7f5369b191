/*
 * Presenter for the room list screen. It loads rooms by game type and level, and also loads the
 * level list, prize pool info and banners. It also does a one-step room jump, and every result
 * goes to RoomListView. It holds the TYPE_MODE game type constants that RoomListAdapter compares
 * against, and processGrabTypeZero maps two of them to their "other" variants. Each request is
 * registered with addSubscribe, and view callbacks run through ifViewAttached.
 */
package caltetra.com.coinparty.main.game.list;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.banner.BannerPresenter;
import caltetra.com.coinparty.bean.room.RoomListPushCoinEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.PushPoolBannerBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import okhttp3.ResponseBody;

import rx.Observable;

public class RoomListPresenter extends WrapMvpBasePresenter<RoomListContract.RoomListView>
        implements RoomListContract.IGameList {
    private BannerPresenter mBannerPresenter;
    /**
     * Game type codes. Some share a value (WAWA and PUSH_COIN_OTHER are both 3, SHAKE_EGG and
     * DEVIL both 6), so one switch statement cannot list both constants of a pair as separate
     * cases.
     */
    public static final int TYPE_MODE_GRAB_OTHER = 0; // 其它娃娃机
    public static final int TYPE_MODE_WAWA = 3; // 大奖赛娃娃机
    public static final int TYPE_MODE_LIPSTICK = 4; // 口红机
    public static final int TYPE_MODE_PUSH_COIN = 5; // 推币机

    public static final int TYPE_MODE_SHAKE_EGG = 6;//摸蛋机
    public static final int TYPE_MODE_DEVIL = 6;
    public static final int TYPE_MODE_PUSH_COIN_OTHER = 3; // 其它推币机
    public static final int COUNT_RANK_USER = 5;

    public static final int TYPE_MODE_ARCADE = 7; // 街机
    public static final int TYPE_MODE_MAGIC_BALL = 8; // 奇幻球
    public static final int TYPE_MODE_GEM = 9; // 宝石机

    public static final int TYPE_MODE_COIN_COW = 10; // 水果推币机

    public RoomListPresenter() {
        mBannerPresenter = new BannerPresenter();
        addRequestPresenter(mBannerPresenter);
    }

    @Override
    public void queryGameList(final int type, final int roomLevel) {
        int myType = type;
        if (7 == type) {
            myType = 9;
        }
        TreeMap<String, String> parameter = ApiConfig.getCommParamMap(mApplication);
        // Always asks for page 1 with a page size of 300.
        parameter.put("pageSize", "300");
        parameter.put("pageNum", "1");
        parameter.put("gameType", String.valueOf(myType));
        parameter.put("roomLevel", String.valueOf(roomLevel));
        // Auth is applied only after all request fields are in the map.
        TreeMap<String, String> authParam = ApiConfig.setCommParamAuth(parameter);

        Observable<ResponseBody> observable;

        // Endpoint by original type: 6 or 7 → getHalloweenList, 3 → getGrabAllList, anything else
        // → getPushAllList; e.g. type 5 uses getPushAllList with gameType 5.
        if (6 == type || 7 == type) {
            observable = HttpFactory.getHttpApi().getHalloweenList(authParam);
        } else if (type == 3) {
            observable = HttpFactory.getHttpApi().getGrabAllList(authParam);
        } else {
            observable = HttpFactory.getHttpApi().getPushAllList(authParam);
        }

        addSubscribe(observable.compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    /**
                     * 解析json
                     */
                    @Override
                    protected void onDone(String info) {
                        // An empty body is treated as an empty room list, not as an error.
                        if (!TextUtils.isEmpty(info)) {
                            RoomListPushCoinEntity fromJson = new Gson().fromJson(info, RoomListPushCoinEntity.class);
                            // Types 6 and 7 read appSportsRoomModels and the rest read
                            // appRoomModelList; this is the same test as the endpoint choice,
                            // which keeps request and parsing in step.
                            if (6 == type || 7 == type) {
                                fillListDataEntity(fromJson.data.appSportsRoomModels);
                            } else {
                                fillListDataEntity(fromJson.data.appRoomModelList);
                            }
                        } else {
                            fillListDataEntity(new ArrayList<RoomListEntity.DataBean>());
                        }
                    }

                    // Single place where a list, possibly empty, is handed to fillGameListSuccess.
                    private void fillListDataEntity(final List<RoomListEntity
                            .DataBean> data) {
                        ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                            @Override
                            public void run(RoomListContract.RoomListView view) {
                                view.fillGameListSuccess(data);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The base subscriber's handling runs first, then the view gets
                        // fillGameListError; onError below ends the same way.
                        super.onFailed(errorMsg);
                        ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                            @Override
                            public void run(RoomListContract.RoomListView view) {
                                view.fillGameListError();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                            @Override
                            public void run(RoomListContract.RoomListView view) {
                                view.fillGameListError();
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
                    final PushPoolBannerBean data = fromJson.getData();
                    ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                        @Override
                        public void run(RoomListContract.RoomListView view) {
                            view.pushPrizePoolSuc(data);
                        }
                    });
                }

                @Override
                public void onFailed(String message) {
                    ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                        @Override
                        public void run(RoomListContract.RoomListView view) {
                            view.pushPrizePoolFail();
                        }
                    });
                }

            }));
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
                    CommonResponse<LevelRoomEntity> infoCommonResponse =
                        CommonResponse.fromJson(info, LevelRoomEntity.class);
                    ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                        @Override
                        public void run(RoomListContract.RoomListView view) {
                            view.fillLevelListSuccess(infoCommonResponse.getData());
                        }
                    });
                }
            }));
    }

    @Override
    public void pushRoomJump(int roomLevel) {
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
                    if (TextUtils.isEmpty(info)) {
                        ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                            @Override
                            public void run(RoomListContract.RoomListView view) {
                                view.pushRoomJumpFail();
                            }
                        });
                        return;
                    }
                    final RoomDetailEntity fromJson = new Gson().fromJson(info, RoomDetailEntity
                        .class);
                    if (fromJson != null && fromJson.data != null) {
                        // Video config is set up before the view is notified of the jump.
                        CommUtils.initVideoConfig(fromJson.data.videoConfig);
                        ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                            @Override
                            public void run(RoomListContract.RoomListView view) {
                                view.pushRoomJumpSuc(fromJson, 0);
                            }
                        });
                        return;
                    }
                    ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                        @Override
                        public void run(RoomListContract.RoomListView view) {
                            view.pushRoomJumpFail();
                        }
                    });
                }

                @Override
                public void onFailed(String message) {
                    ifViewAttached(new ViewAction<RoomListContract.RoomListView>() {
                        @Override
                        public void run(RoomListContract.RoomListView view) {
                            view.pushRoomJumpFail();
                        }
                    });
                }
            }));
    }

    /**
     * Maps TYPE_MODE_WAWA (3) to TYPE_MODE_GRAB_OTHER (0) and TYPE_MODE_PUSH_COIN (5) to
     * TYPE_MODE_PUSH_COIN_OTHER (3); other types pass through. Calling it twice is not the same as
     * once: 5 → 3, then 3 → 0.
     */
    public static int processGrabTypeZero(int type) {
        if (type == TYPE_MODE_WAWA) {
            return TYPE_MODE_GRAB_OTHER;
        }
        if (type == TYPE_MODE_PUSH_COIN) {
            return TYPE_MODE_PUSH_COIN_OTHER;
        }
        return type;
    }
}
