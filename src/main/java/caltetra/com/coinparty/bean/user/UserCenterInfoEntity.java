/*
 * Models a user-center response: errorCode, errorInfo and success describe the call, and data
 * carries the user's balances, profile, level progress, switches and nested goods and HuoKeBean
 * models. Every field is public except qyGift, which callers read through getQyGift so that a
 * present huokeModel can override it.
 */
package caltetra.com.coinparty.bean.user;

import java.util.List;

import caltetra.com.coinparty.bean.HuoKeBean;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;

public class UserCenterInfoEntity {

    public String errorCode;
    public String errorInfo;
    public boolean success;
    public DataBean data;


    public static class DataBean {
        public int balance; //余额
        public int systemSwitch;
        public int hasNewService;
        public int grabSuccessCount;
        public int userId;
        public String gashaponBalance; //扭蛋券
        public String uid; //个人Id
        public int portraitUpdateStatus;
        public String nickName; //昵称
        public int userLevel; //用户等级
        public String bonusPoint;//猫币余额
        public int nickNameUpdateStatus;
        public String qyCode;
        /**
         * Fallback gift text; it is private so that reads go through getQyGift.
         */
        private String qyGift;
        public int hasNewCard;
        public int wechatPayMethod;
        public String mobileNum;
        public String portrait;
        public int loginOutFailUserStatus;
        public int levelEffectClosed; // 1:能量等级生效，其它值不生效
        public String levelExpireDate; // 会员到期时间
        public int nextLevelCondition;  // 下一等级需要多少积分或能量可升级
        public int levelCondition;
        public int nextLevel; // 下一等级对应的等级
        public int nextLevelLess;// 离下一等级生的积分或能量值
        public int levelUp;
        public int helpFansAmount;
        public int helpFansCount;
        public List<PayMethodBean> payMethodList;
        public String activitySwitch;
        public int recoveryVitality;
        public int growthValue;
        public PersonalNewGoodsModelBean personalNewGoodsModel;//首页弹窗模型
        public HuoKeBean huokeModel;
        public int qySwitch;//0，没有开启微信qy，1、，开启微信qy
        public int invitationAmount;//邀请好友数
        public int likedAmount;//点赞数
        public int abcDiscount;//折扣
        public int qyStatus;
        public int roomFollowStatus; // 关注主播房间范围展示的房间类型,1:全部房间,2:仅横屏
        public int bindingPhoneAmount; // 绑定自身手机号的娃娃机数量
        public int strangeMessageStatus;// 0: 陌消不再提示, 1: 继续提示

        /**
         * Returns the gift from huokeModel when it exists and its showQyWeChat() is true,
         * otherwise this object's own qyGift; for example, a null huokeModel always yields qyGift,
         * which may itself be null.
         */
        public String getQyGift() {
            // The null check comes first so that a response without huokeModel does not throw.
            if (huokeModel != null && huokeModel.showQyWeChat()) { //显示专属货客
                return huokeModel.qyGift;
            }
            return qyGift;
        }


        /**
         * Goods shown in the home-page popup; market is kept as a string rather than a number.
         */
        public static class PersonalNewGoodsModelBean {
            public String goodsContent; //内容
            public String goodsPic;
            public int goodsId; //商品Id
            public String goodsTitle; //商品名字
            public String market; //市场价
        }
    }
}
