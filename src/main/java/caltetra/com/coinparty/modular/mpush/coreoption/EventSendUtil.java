/*
 * Bridges the push client's callbacks to the app's EventBus: most ClientListener methods wrap the
 * connection state or the received game entity or message in an event and post it on the default
 * bus, so screens react by subscribing instead of holding the client. Two paths do more than
 * forward. Room notices are filtered by the user's level and registration market before a
 * comment-switch or clear-comment event goes out. A ban result for the current user refreshes the
 * profile instead of posting. After the first handshake, an RxJava interval calls onHealthCheck
 * just ahead of the server heartbeat.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowBarrageEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowOptionResultEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowRoomResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilBarrageEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilIORoomResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameBarrageEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.entity.OptionResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.PersonExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomExtendResultEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomStatusEntity;
import caltetra.com.coinparty.modular.grabdoll.event.CommonEvent;
import caltetra.com.coinparty.modular.grabdoll.event.GameSpeakEvent;
import caltetra.com.coinparty.modular.grabdoll.event.IORoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.OptionMachineResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.PersonExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomExtendEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallBarrageEvent;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallOptionResultEvent;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallRoomResultEvent;
import caltetra.com.coinparty.modular.mpush.android.MPush;
import caltetra.com.coinparty.modular.mpush.android.MPushReceiver;
import caltetra.com.coinparty.modular.mpush.api.Client;
import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.CoinCowOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilGameOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.DevilIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.GemGameOperateMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallBarrageMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallIORoomMessage;
import caltetra.com.coinparty.modular.mpush.message.custom.MagicBallOperateMessage;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class EventSendUtil implements ClientListener{

    /**
     * Per-instance flag: only the first handshake this listener sees starts the health-check
     * timer, and later handshakes leave the running timer alone.
     */
    private boolean shouldCheckHeath = true;

    /**
     * Static, so it is shared by every instance; unsubscribing before reassigning keeps a single
     * timer alive even when several listeners each handle their first handshake.
     */
    private static Subscription heathCheckSubs;

    @Override
    public void onConnected(Client client) {
        // Connection state is reported only as a CommonEvent code: 4 here, 5 on disconnect, 6 on
        // bind and 7 on unbind, so subscribers tell them apart by that number alone.
        EventBus.getDefault().post(new CommonEvent(4));
    }

    @Override
    public void onDisConnected(Client client) {
        EventBus.getDefault().post(new CommonEvent(5));
    }

    @Override
    public void onHandshakeOk(Client client, int heartbeat) {
        Log.e("mpush", "onHandshakeOk====");
        if (shouldCheckHeath) {
            shouldCheckHeath = false;
            // Ticks one second before the heartbeat: a heartbeat of 180000 ms gives a 179000 ms
            // period, which is also shared through the static MPushReceiver.delay field.
            MPushReceiver.delay = heartbeat - 1000;
            if (heathCheckSubs != null)
                heathCheckSubs.unsubscribe();
            // RxJava 1's interval waits one full period before its first tick and by default runs
            // on the computation scheduler, so onHealthCheck is called off the main thread every
            // delay milliseconds until unsubscribed.
            heathCheckSubs = Observable.interval(MPushReceiver.delay, TimeUnit.MILLISECONDS)
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            onHealthCheck();
                        }
                    });
        }
    }

    @Override
    public void onBind(boolean success, String userId) {
        EventBus.getDefault().post(new CommonEvent(6));
    }

    @Override
    public void onUnbind(boolean success, String userId) {
        EventBus.getDefault().post(new CommonEvent(7));
    }

    /**
     * Kick notices produce no event and no state change.
     */
    @Override
    public void onKickUser(String deviceId, String userId) {

    }

    /**
     * Raw byte pushes are dropped; typed messages reach subscribers through the specific callbacks
     * instead.
     */
    @Override
    public void onReceivePush(Client client, byte[] message, int messageId) {

    }

    @Override
    public void onReceiveOptionMachine(OptionResultEntity entity) {
        EventBus.getDefault().post(new OptionMachineResultEvent(entity));
    }

    @Override
    public void inOrOutRoomResult(RoomStatusEntity entity) {
        EventBus.getDefault().post(new IORoomResultEvent(entity));
    }

    @Override
    public void ioDevilRoomResult(DevilIORoomMessage message) {
        EventBus.getDefault().post(new DevilIORoomResultEvent(message));
    }

    @Override
    public void devilOptionResult(DevilGameOperateMessage message) {
        EventBus.getDefault().post(new DevilOptionResultEvent(message));
    }

    @Override
    public void roomNotify(RoomNotifyEntity entity) {
        // Unlike its neighbours, this callback goes through doRoomNotifyMessage, which may consume
        // the notice or turn it into a GameSpeakEvent instead of posting it as-is.
        doRoomNotifyMessage(entity);
    }

    @Override
    public void devilRoomNotify(DevilBarrageMessage message) {
        EventBus.getDefault().post(new DevilBarrageEvent(message));
    }

    @Override
    public void ioGemGameRoomResult(GemGameIORoomMessage message) {
        EventBus.getDefault().post(new GemGameRoomResultEvent(message));
    }

    @Override
    public void gemGameOptionResult(GemGameOperateMessage message) {
        EventBus.getDefault().post(new GemGameOptionResultEvent(message));
    }

    @Override
    public void gemGameRoomNotify(GemGameBarrageMessage message) {
        EventBus.getDefault().post(new GemGameBarrageEvent(message));
    }

    /**
     * 钢镚牛牛进入房间的结果
     */
    @Override
    public void ioCoinCowRoomResult(CoinCowIORoomMessage message) {
        EventBus.getDefault().post(new CoinCowRoomResultEvent(message));
    }

    @Override
    public void coinCowOptionResult(CoinCowOperateMessage message) {
        EventBus.getDefault().post(new CoinCowOptionResultEvent(message));
    }

    @Override
    public void coinCowRoomNotify(CoinCowBarrageMessage message) {
        EventBus.getDefault().post(new CoinCowBarrageEvent(message));
    }

    /**
     * 魔力彩球进入房间的结果
     */
    @Override
    public void ioMagicBallRoomResult(MagicBallIORoomMessage message) {
        EventBus.getDefault().post(new MagicBallRoomResultEvent(message));
    }

    @Override
    public void magicBallOptionResult(MagicBallOperateMessage message) {
        EventBus.getDefault().post(new MagicBallOptionResultEvent(message));
    }

    @Override
    public void magicBallRoomNotify(MagicBallBarrageMessage message) {
        EventBus.getDefault().post(new MagicBallBarrageEvent(message));
    }

    @Override
    public void roomExtendResult(RoomExtendResultEntity entity) {
        EventBus.getDefault().post(new RoomExtendEvent(entity));
    }

    /**
     * Every result except FORBIDEM_UPDATE (2) is forwarded, and so is a FORBIDEM_UPDATE whose
     * userId is null or belongs to another user; the null check runs before equals so a missing
     * userId cannot throw.
     */
    @Override
    public void personExtendResult(PersonExtendResultEntity entity) {
        // 当前用户被禁止时只刷新用户信息，不再转发事件
        if(entity.result == PersonExtendResultEnum.FORBIDEM_UPDATE
            && entity.userId != null && entity.userId.equals(UserUtils.getUserId(ApplicationEntrance.getInstance()))) {
            // The null second argument means no callback is passed from here, and no
            // PersonExtendEvent is posted for this case.
            UserServerAPI.getUserInfo(ApplicationEntrance.getInstance(), null);
            return;
        }
        EventBus.getDefault().post(new PersonExtendEvent(entity));
    }

    /**
    * @category 通知房间发来的消息, 根据用户房间等级过滤
    */
    private void doRoomNotifyMessage(RoomNotifyEntity messageEntity){
        // A null notice is ignored and posts nothing.
        if (messageEntity != null){
            // The type is a byte widened to int for comparison; every code in RoomNotifyResultEnum
            // is at most 122, so all of them fit in a byte.
            byte messageType = messageEntity.getType();
            String tmpMessage ;
            if (messageType == RoomNotifyResultEnum.MSG_ROOM_COMMENT_SWITCH){//房间评论开关设置
                tmpMessage = messageEntity.getMessage();
                if(!StringUtil.isEmpty(tmpMessage)) {
                    // The payload is read as a level in part 0 and a market list in part 1, split
                    // on Constans.BARRAGE_SPLITE_REGEX; if part 0 does not equal the user's level,
                    // nothing changes and no event is sent.
                    String[] sourceStrArray=tmpMessage.split(Constans.BARRAGE_SPLITE_REGEX);
                    if (UserUtils.getUserLevel(ApplicationEntrance.getInstance()) == NumberUtils.getIntValue(sourceStrArray[0])){
                        //哪些渠道的用户开启评论
                        if (sourceStrArray.length > 1 && sourceStrArray[1].contains(UserUtils.getRegMarket(ApplicationEntrance.getInstance())) ){
                            // Example: with parts ["3", "a,b"] and user level 3, market "a" gives
                            // 1, while market "c" or a payload without a second part gives 0. The
                            // check uses a substring contains, not an exact list match.
                            CommUtils.commentSwitch = 1;
                        } else{
                            CommUtils.commentSwitch = 0;
                        }
                        // Posted for both outcomes with no payload, so listeners must read
                        // CommUtils.commentSwitch; setting the switch before posting is what makes
                        // that read current.
                        EventBus.getDefault().post(new GameSpeakEvent());
                    }
                }
            }
            else if(messageType == RoomNotifyResultEnum.MSG_CLEAR_ROOM_COMMENT){//清除房间评论
                tmpMessage = messageEntity.getMessage();
                if(!StringUtil.isEmpty(tmpMessage)) {
                    String[] sourceStrArray=tmpMessage.split(Constans.BARRAGE_SPLITE_REGEX);
                    // Clearing needs both the level match and the market match; unlike the switch
                    // case, a payload without a second part does nothing.
                    if(sourceStrArray.length > 1 && UserUtils.getUserLevel(ApplicationEntrance.getInstance()) == NumberUtils.getIntValue(sourceStrArray[0])
                            && sourceStrArray[1].contains(UserUtils.getRegMarket(ApplicationEntrance.getInstance()))) {
                        GameSpeakEvent event = new GameSpeakEvent();
                        event.isClearSpeak = true;
                        EventBus.getDefault().post(event);
                    }
                }
            } else{
                // Every other type, meaning every RoomNotifyResultEnum code except 35 and 36,
                // reaches subscribers unchanged as a RoomNotifyEvent.
                EventBus.getDefault().post(new RoomNotifyEvent(messageEntity));
            }
        }
    }


    /**
     * 当前终端到服务器的心跳检测
     */
    public void onHealthCheck(){
        // The checks short-circuit in order, so client is only dereferenced once MPush reports it
        // has started; a failed check or a false healthCheck() result logs nothing.
        if(MPush.I.hasStarted()
                && MPush.I.client.isRunning()
                && MPush.I.client.healthCheck()){
            Log.e("mpush", "onHealthCheck===success===");
        }
    }

    public static void setLogRecord(String str) {
        // The formatted timestamp is joined to str with no separator; Log supplies the day's
        // directory and file name, and FileUtil writes the text there.
        FileUtil.input2File(DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis())) + str, Log.getLogDirDay(null), Log.getLogFileName(false, false,null));
    }
}
