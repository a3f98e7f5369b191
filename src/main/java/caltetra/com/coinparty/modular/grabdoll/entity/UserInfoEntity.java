package caltetra.com.coinparty.modular.grabdoll.entity;

public class UserInfoEntity {

    public static final int USER_STATE_YES = 1;

    public DataBean data;
    public String errorInfo;
    public boolean success;
    public String errorCode;
    public static class DataBean {

        public String userId;
        public int balance;
        public String nickName;
        public String portrait;
        public String jumpUrl;
        public int status;
        public String realName;
        public String mobileNum;//手机号
        public String idCardNum;
        public int identityStatus;
        public String role;
        public float levelAmount;//充值构成推广员人数
        public float upperLevelLimitAmount;//充值距离下一级人数
        public int userLevel;
        public String regVersion;
        public int userStatus;//玩家用户状态 0：正常；1：被加入黑名单
        public int rechargeAmount;//充值金额
        public String registerMarket;//注册渠道
        public String teenModePwd;//青少模式密码
        public int needFaceMark;//使用人脸识别开关
        public int needVerifiedMark;//实名认证开关
        public int econnoisseur;//是否品鉴官
        public String bonusPoint;//推广员积分
        public String levelRechargeReward;//等级充值活动
        public String currency;//货币
        public int commentStatus;//评论状态 0:初始状态,1:用户设置了日评,2:拒绝评论
        public String systemNoticeInfo;
        public int dismiss;//消除开关 0:关闭,1:开启
        /**
         * When Gson parses this class it builds DataBean through the no-arg constructor, so this 1
         * survives when the JSON omits pushNum.
         */
        public int pushNum = 1;//推币机次数
        public int pushDismiss;//推币机消除开关 0:关闭,1:开启
        public int pushMiddleFlag;//推币中转 0 不开启 1开启
        public int pushLimitTime;
        public int effectLevelRoom;//房间等级 0 不开启 1开启
        public int effectLevelPortrait;//用户等级 0 不开启 1开启
        public int finishNewTaskV2;//玩家用户是否完成新手任务(任务新) 1:完成 0:未完成
        public int hasNewProps;//是否有新道具可以展示,1:有  0:无
        public int hasNewCard;//是否有新的保险卡,1:有  0:无
        public int signShow;//是否展示签到图标 1:展示 0:
        public int pushGameNum;//距离推币游戏结束人数
        public long pushGameTime;//距离推币游戏结束秒数
        public int showProsSwitch;//展示道具开关 1:展示 0:隐藏
        public int wawaRoomListPushGuideSwitch;//房间列表抓娃娃房间推币新手引导开关
        public int wawaRoomPushGuideSwitch;//房间抓娃娃房间推币新手引导开关 1:可引导0不需要
        public int rechargeNormalFlag;//首页大厅充值按钮标注 1:刺激 0:普通
        public int verifiedPhoneNumberFlag; //登录时显示手机验证按钮标识   1: 不显示  0:显示
        /**
         * -1 stays when the key is absent, telling an unreported answer apart from 0 and 1.
         */
        public int userTreaty = -1;//是否同意协议，0代表不满18  1代表满协议
        public int lowValueUser;//安全门用户(小黑屋) 0:不是 1:是
        public int messageStatus;//完善个人资料任务 1是已完善，0是还没完善
        public int banOnlookerSwitch;//用户级别观众开关 0:允许围观、观看，1:禁止用户围观、观看
        public int userBanOnlookerSwitch;//当前用户级别观众开关 0:允许围观、观看，1:禁止用户围观、观看
        public int guideDisplayStatus;//新手引导功能是否展示 0:关闭,1:开启
        public int guideCoinAmount;//新手引导功能币数
        /**
         * Sets only portrait; every other field keeps its default.
         */
        public DataBean(String photo) {
            this.portrait = photo;
        }

        /**
         * Gson uses this constructor, which is what lets the pushNum and userTreaty initializers
         * apply. Without a no-arg constructor, Gson allocates the object without running them.
         */
        public DataBean() {

        }

        /**
         * True only when needFaceMark is exactly 3; 0, 1 and any other value give false.
         */
        public boolean faceChecked() {

            if (needFaceMark == 3) {
                return true;
            }
            return false;
        }
    }
}
