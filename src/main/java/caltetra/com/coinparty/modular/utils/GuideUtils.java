/*
 * Sends the player from a guide into a live room: either an arcade game room picked by game type,
 * or a doll-grab room. Each method builds an anonymous view that forwards the progress dialogs to
 * the given activity. It then attaches a presenter to the activity and starts the request. On
 * success the room's video config is fetched, and the matching room screen opens if the activity
 * passes its finish check; the optional callback gets an empty Message on success and on failure
 * alike.
 */
package caltetra.com.coinparty.modular.utils;

import android.os.Handler;
import android.os.Message;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpContract;
import caltetra.com.coinparty.modular.utils.guide.ArcadeJumpPresenter;
import caltetra.com.coinparty.modular.utils.guide.GrabJumpContract;
import caltetra.com.coinparty.modular.utils.guide.GrabJumpPresenter;

public class GuideUtils {
    /**
     * type selects both the server query and the screen to open; callback may be null and only
     * signals that the attempt ended, carrying no result.
     */
    public static void jumpArcadeRoom(final BaseMvpActivity activity, final int type, final Handler.Callback callback) {
        ArcadeJumpContract.IArcadeJumpView iArcadeJumpView = new ArcadeJumpContract.IArcadeJumpView() {
            @Override
            public void showProgressDialog() {
                activity.showProgressDialog();
            }

            @Override
            public void hideProgressDialog() {
                activity.hideProgressDialog();
            }

            @Override
            public void jumpArcadeSuccess(final RoomListEntity.DataBean roomBean, final int type) {
                // Video settings are requested by machine id, and a screen is started only inside
                // this handler, after processWebrtcMessage has applied msg to roomBean, so the
                // screen gets the updated bean.
                GrabDollApi.getVideosConfig(activity, roomBean.machineId, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        roomBean.processWebrtcMessage(msg);
                        // When ActivityUtils.checkNoFinish fails, the config is still applied to
                        // the bean but nothing opens.
                        if (ActivityUtils.checkNoFinish(activity)) {
                            // game type codes: 8 magic ball, 9 gem, 10 coin cow, 6 devil castle
                            switch (type){
                                // A type outside these four cases matches no branch and opens no
                                // screen.
                                case 8:
                                    MagicBallAct.start(activity, roomBean);
                                    break;
                                case 9:
                                    GemGameAct.start(activity, roomBean);
                                    break;
                                case 10:
                                    CoinCowGameAct.start(activity, roomBean);
                                    break;
                                case 6:
                                    // Devil castle takes single fields instead of the bean; amount
                                    // is converted with NumberUtils.getIntValue and both pull URLs
                                    // are passed.
                                    DevilCastleMainAct.start(activity, roomBean.roomId, NumberUtils.getIntValue(roomBean.amount),
                                            roomBean.videoType, roomBean.videoPullUrl, roomBean.videoPullUrlSRS);
                                    break;
                            }
                        }
                        return false;
                    }
                });
                // The callback fires as soon as getVideosConfig returns, whether or not its
                // handler has run yet.
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void jumpArcadeFail() {
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void showToast(String message) {

            }
        };

        ArcadeJumpPresenter arcadeJumpPresenter = new ArcadeJumpPresenter();
        arcadeJumpPresenter.setView(iArcadeJumpView);
        activity.addPresenter(arcadeJumpPresenter);
        // rmLevel -1, empty roomId, cardConfigType 0 and empty price bounds all fail the
        // presenter's checks, so the request carries only gameType plus common parameters.
        arcadeJumpPresenter.jumpArcade(type,-1, "", 0, "", "");
    }

    public static void jumpGrabRoom(final BaseMvpActivity activity, final Handler.Callback callback) {
        GrabJumpContract.IGrabJumpView iGrabJumpView = new GrabJumpContract.IGrabJumpView() {
            @Override
            public void showProgressDialog() {
                activity.showProgressDialog();
            }

            @Override
            public void hideProgressDialog() {
                activity.hideProgressDialog();
            }

            @Override
            public void jumpGrabSuccess(final RoomDetailEntity.DataBean roomBean) {
                // As in the arcade path, the detail screen starts only from the config handler,
                // after roomBean has been updated.
                GrabDollApi.getVideosConfig(activity, roomBean.machineId, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        roomBean.processWebrtcMessage(msg);
                        if (ActivityUtils.checkNoFinish(activity)) {
                            activity.startActivity(CommUtils.grabDollDetailIntent(activity, roomBean));
                        }
                        return false;
                    }
                });
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void jumpGrabFailed() {
                // Unlike the arcade path, this view shows the toast itself, because
                // GrabJumpPresenter does not toast on failure.
                Toaster.toast(R.string.room_not_found);
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void showToast(String message) {

            }
        };

        GrabJumpPresenter grabJumpPresenter = new GrabJumpPresenter();
        grabJumpPresenter.setView(iGrabJumpView);
        activity.addPresenter(grabJumpPresenter);
        grabJumpPresenter.jumpGrab();
    }
}
