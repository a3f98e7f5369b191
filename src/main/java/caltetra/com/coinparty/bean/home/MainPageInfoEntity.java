/*
 * Wraps the main page payload: a status triple and a DataBean of user, message, card, switch and
 * recent-player data for each game. Most values are raw int flags in which 1 means on, and a few
 * helper methods turn them into booleans. getQyGift and showQyWx both let an attached HuoKeBean
 * whose showQyWeChat is true override the local qySwitch, qyStatus and qyGift values. showPuzzle
 * combines the push and devil puzzle marks.
 */
package caltetra.com.coinparty.bean.home;

import java.util.List;

import caltetra.com.coinparty.bean.HuoKeBean;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;

public class MainPageInfoEntity {


    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean {
        public int luckyPushMark;//推币机拼图标记   0未开启  1开启
        public int luckyArcadeMark;//横扫恶魔拼图标记  0未开启  1开启
        public String qyCode;
        public String uid;   //轻芽服务器用户id
        public String sig;  // 接入用户状态
        public String password;//轻芽登入密码
        public int abcDiscount;//1:是 0：否,是否达到充值折扣
        public int hasReceivedMsgGift;//是否领取过留言礼物 0:否,1：是
        public int bonusRate;//抓取成功后赠送币和现金的换算比例
        public int taskFinishPoint;
        public int badgeMark;//1：表示有未读消息,0：表示没有未读消息   3：我的   4：米豆币收支明细最新的一条 0:没有消息  1:有消息
        public int rankMsg;//   0   没有消息  1有消息  排行榜
        public int msgUnreadCount;//未读消息个数
        public int msgUnGetCount;//未领取补签礼物个数
        public int qySwitch;//控制客服轻芽加载,0: 不加载;1：加载
        public int videoZegoL3Switch;//控制直播是否给开关1：是 0：否
        /**
         * Private, unlike its neighbours, so callers read it through getQyGift, which may return
         * the HuoKeBean value instead. Gson can still set it by reflection.
         */
        private String qyGift;//添加轻芽客服
        public String nickName;//昵称

        public int activeUserCount;
        public int otherActiveUserCount;
        public int tankActiveUserCount;
        public int hcrActiveUserCount;
        public int jjxjActiveUserCount;
        public int pushActiveUserCount;
        public int devilActiveUserCount;
        public int tcdxcActiveUserCount;
        public int fkdqjActiveUserCount;
        public int devilCrushActiveUserCount;
        /**
         * Each ActiveUserCount field pairs with the list of the same prefix. A list item carries
         * only a portrait, so the count and the list size may differ.
         */
        public List<ActiveUserBean> activeUserModels;
        public List<ActiveUserBean> otherActiveUserModels;
        public List<ActiveUserBean> tankActiveUserModels;
        public List<ActiveUserBean> hcrActiveUserModels;
        public List<ActiveUserBean> jjxjActiveUserModels;
        public List<ActiveUserBean> pushActiveUserModels;
        public List<ActiveUserBean> devilActiveUserModels;
        public List<ActiveUserBean> tcdxcActiveUserModels;
        public List<ActiveUserBean> fkdqjActiveUserModels;
        public List<ActiveUserBean> devilCrushActiveUserModels;//横扫恶魔最近用户

        public int getStatusShow;
        public int playLevelUpTipsSwitch;//开关是否开启关注小主播游戏等级达到6级时是否展示提示，1：开，0：关
        public int openSysMessage;//关注系统消息开关 1:开 0：关

        public List<PayMethodBean> payMethodList;


        public SignInfoEntity.DataBean userSignModel;

        public int qyCrowdStatus;
        /**
         * Starts at 1, so while nothing sets it, the first clause of showQyWx stays false even
         * when qySwitch is 1.
         */
        public int qyStatus = 1;
        public int qySwitchScheme;

        public int returnBonus;
        public int returnUser;
        public int newUserGift;
        public int newUserGiftPacksSwitch;
        public int invitationAddressSwitch;

        public long time;
        public int rankAmount;//排行钱数
        public int rankType;

        /**
         * Nests the whole entity, including its own status fields, not just the pack list.
         */
        public HomeDailyRechargeGiftPackEntity homeDailyRechargeGiftPackEntity;

        /**
         * If huokeModel is present and reports showQyWeChat, its qyGift wins; otherwise the
         * private field is returned. The null check keeps a missing huokeModel from throwing.
         */
        public String getQyGift() {
            if (huokeModel != null && huokeModel.showQyWeChat()) {
                return huokeModel.qyGift;
            }

            return qyGift;
        }

        /**
         * True when qySwitch is 1 and qyStatus is 0, or when huokeModel asks for it. For example,
         * qySwitch 1, qyStatus 1 and no huokeModel give false.
         */
        public boolean showQyWx() {
            return (qySwitch == 1 && qyStatus == 0) || (huokeModel != null && huokeModel.showQyWeChat());
        }

        public long prizeId;

        public long prizeTime;

        public String giftPic;

        public String goodsName;


        public int giftType;

        public int newUserGiftAmount;
        public String newUserGiftPic;

        public HuoKeBean huokeModel;

        public InsuranceCardModelBean insuranceCardModel;


        public static class ActiveUserBean {
            public String portrait;
        }

        /**
         * Each has-card field below is an int flag, not a count or a boolean.
         */
        public int hasGiveInsuranceCard;//用户是否拥有赠送保险卡
        public int hasFullDiscountCard;//用户是否拥有全额折扣卡
        public int hasFeeFreeCard;//用户是否拥有免手续费卡
        public int hasPushLimitCard;// 推币机钻石榜单卡
        public int hasPushCard;// 推币机购买钻石数量卡
        public int hasCouponCard;// 优惠券
        public int hasGashaponCard;// 扭蛋机购买钻石数量卡
        public int hasWawaCard;// 娃娃机购买钻石数量卡

        public static class InsuranceCardModelBean {
            public String cardId;
            public String goodsName;
            public int goodsId;
            public int status;
            public int roomType;
            public int roomId;
            public int nowGrabCount;
            public int maxGrabCount;
            /**
             * Both time strings put a $ between the date and the time, as the sample shows, so any
             * parsing has to split on that character.
             */
            public String currentTime; // 当前用户对应时区 2019-11-17$02:29:18
            public String expirationDate;//保险卡结束时间  2019-11-17$02:29:18
        }

        public long invalidLessHour;



        public String onlinePushSwitch;
        public String voiceSwitch;
        public int dailyPackageShowSwitch;
        public int manyDailyPkgSwitch;
        public int manyDailyPkgShowSwitchRoom;
        public int manyDailyPkgShowSwitch;
        public int teenMode;

        /**
         * True if either mark equals 1. Any other value, such as 0 or 2, counts as off.
         */
        public boolean showPuzzle() {
            return showPuzzlePush() || showPuzzleDevil();
        }

        public boolean showPuzzlePush() {
            return luckyPushMark == 1;
        }

        public boolean showPuzzleDevil() {
            return luckyArcadeMark == 1;
        }
    }
}
