package caltetra.com.coinparty.modular.grabdoll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The push room's info for the player.
 */
public class PushCoinMsgBean implements Serializable {

    private DataBean data;
    private String errorCode;
    private boolean success;
    private String errorInfo;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        // the linked rooms; empty for a room of its own
        public List<PushCoinLinkInfo> linkInfoList;
        // the linked rooms' pools and their sum
        public int poolNumJp1;
        public int poolNumJp2;
        public int poolNumJp3;
        public int poolNumAll;
        public int poolLimitGift;

        public int onlookerSwitch;
        public int repairStatus;
        public int showPushCoinAuto;
        public String busyContent;
        public String videoToken;
        // pushes allowed per second, one at a time and several at once
        public int onceFrequentlyMs;
        public int multiFrequentlyMs;

        // fun play
        public int haveFunPushSwitch;
        public int haveFunPushGuideSwitch;
        public int haveFunGuideGame;
        public int haveFunRoom;
        // milliseconds
        public int haveFunTimes;
        public String experienceCardIds;

        // push challenge: its room and the milliseconds left
        public long challengeGameRoom;
        public long challengeGameMs;

        // charter: its cards, its minutes, the milliseconds left and who holds it
        public String pushLimitCardIds;
        public int pushLimitTime;
        public long pushLimitTimeLeft;
        public long pushLimitUserId;
        public int pushLimitUserLevel;
        public String pushLimitNickName;
        public int effectLevelPortrait;
        public String photo;
        public List<String> portraits;

        // room notice; link type 1 none, 3 in-app route, others a web page
        private int pushNoticeSwitch;
        private String pushNoticeText;
        private String pushNoticeUrl;
        public int pushNoticeLinkType;

        public boolean isPushNoticeSwitch() {
            return pushNoticeSwitch == 1;
        }

        public String getPushNoticeText() {
            return pushNoticeText;
        }

        public String getPushNoticeUrl() {
            return pushNoticeUrl;
        }
    }
}
