package caltetra.com.coinparty.modular.magicBall.bean;

import java.io.Serializable;

/**
 * Room configuration for a magic ball room. It implements Serializable, so every field type must
 * stay serializable for instances to be serialized.
 */
public class MagicBallRoomBean implements Serializable {

    //申请游戏时间。 客户端点击开始游戏时开始倒计时，超出该时间点桌面
    public int startGameTime;
    //	游戏时长。超时自动结束游戏 （=玩家最大抓取时间 + 玩家可自动退款时间）
    public int gameLimitTime;
    //开奖时间。超时未抓到自动开奖
    public int settleTime;
    //           兑换时间。游戏结束点击退币时倒计时，超时则按兑币
    public int exchangePointTime;
    //          下币时间。游戏结束点击上下按钮时倒计时，超时则自动走下降逻辑
    public int addPointTime;
    //        房间币数额。
    public int roomAmount;
    //    	房间id
    public int roomId;
    //    	机器码
    public String machineId;
    //   	支持观战设置 0：不支持 1：支持
    public int onlookerSwitch;
    //   	屏幕展示设置 0：可点屏幕显示道具 1：按钮显示道具
    public int displaySetting;
    //        玩法介绍H5地址。
    public String ruleUrl;
}
