package caltetra.com.coinparty.bean;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*

代表一个房间，就是一个实体机

 */
public class RoomBean implements Serializable {
    public int roomId;// 房间Id
    public int position;// 点击的房间位置
    public int type;// 箭头 1为可以做什么动作
    public boolean isChecked;// 是否被选中
    public boolean showCancel;// 收藏 取消收藏
    public boolean favoriteEmptyRoom;// 另外加的favoriteRoomBean代表房间是否被收藏
    public String code;// 房间code
    public String goodsName;// 房间商品名
    public String goodsId;// 商品Id
    public int goodsType;// 商品类型
    public String remark;// 介绍
    public String thumb;//  商品缩略图
    /**
     * Gson reads this from "name" or "roomName"; the other fields with an alternate key work the
     * same way.
     */
    @SerializedName(alternate = "roomName", value = "name")
    public String name;// 房间name
    public int userLevel;// 游戏用户等级限制
    public int typeId;// 房间玩法类型
    public int subType;// 房间二级玩法类型 最新房间和历史对战房间 标签段位
    public int machineId;// 连接的机器ID
    @SerializedName(alternate = "c", value = "mac")
    public String mac;// 实体机Mac地址
    public String introduction;// 商品介绍
    public String params;// 中奖概率
    /**
     * Kept as a string, so compare it with the ROOM_STATUS_ constants below, not with ints.
     */
    @SerializedName(alternate = "roomStatus", value = "status")
    public String status;// 房间状态 0：空闲，1：游戏中 2：维护
    public int couponState;// 是否可以使用抵用券 1：可以 0：不可以
    public int rePacketState;// 红包中奖
    public String linkMachineJpNum;// 总奖池  奖池累计
    public int linkMachineLabel;// 关联机器的标签
    public String linkMachineId;// 关联机器ID
    public int videoType;// 视频流类型  2  表示RTMP
    public int videoMode; // 1:视频直播长链  3:同源长链
    public String goodsPic1;// 商品图片
    public String goodsPic2;// 商品图片
    public String goodsPic3;// 商品图片
    public String label;// 房间标签 正在开奖 维护
    public String bannerPic;//  banner图片  可以为空 不为空则房间为banner专用背景
    public String bannerLinkType;//  跳转类型
    public String bannerLinkUrl;//  跳转地址
    public int balance;//   余币
    public String shareTitle;//  分享标题
    public String shareIcon;// 分享图标
    public String shareContent;// 分享内容
    public String shareUrl;// 分享地址
    public int displaySort;//  排序
    @SerializedName(alternate = "minAmount", value = "amount")
    public String amount;//  充值多少个币可以开新房间抓币
    public String useType;//  0 直播视频 1 直播视频+标清回看 2 直播视频+高清回看 目前 默认值为 0
    public String videoPullUrl;// 直播视频
    public String videoPullUrlSRS;// srs直播流
    public String videoPullUrlSRSSecond;// srs直播流
    public String videoPositive;
    public String videoReverse;
    public String zegoRoomId; // 即构房间号
    public AppVideoConfigBean videoConfig; // 即构配置
    public int shareType;// 分享类型 1 1币推币 2 定时抓币
    public int timeLimit;// 定时抓币持续时间
    public boolean inPlaying;// 是否有人游戏中 游戏主播
    public String portrait;
    public List<String> portraits;// 游戏中用户， 头像 最多3个
    public String isRandDistribution; //随机  //0 否  1 是
    public int graspType;// 1普通抓取，2战斗抓取，3幸运抓取',
    public String graspValue;
    public int roomType;//  1 8功能(新功能)  2 11功能（房主模式） 3 双人房
    public List<String> images;//  详情图

    public int getCanPlayUserLevel() {
        return userLevel;
    }

    public Integer randomCharacter; // 3倍动画 狂暴几率

    public int roomLevel; // 房间已解锁等级

    public String monitorAddress; //智能天气的监控

    /**
     * A non-empty code wins over name; a null or empty code falls back to name, which may itself
     * be null.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(code)) {
            return name;
        }

        return code;
    }

    /**
     * Two shareType 1 rooms match only by name, so a different name returns false even when roomId
     * is equal. TextUtils.equals treats two null names as equal. Any other pair matches by roomId.
     * Both arguments must be non-null.
     */
    public static boolean isOneCoinPushRoom(RoomBean roomBean, RoomBean result) {

        if (roomBean.shareType == 1 && result.shareType == 1) {
            return TextUtils.equals(roomBean.name,result.name);
        }

        if (roomBean.roomId == result.roomId) {
            return true;
        }

        return false;
    }

    public static final String ROOM_STATUS_FREE = "0";
    public static final String ROOM_STATUS_PLAYING = "1";
    public static final String ROOM_STATUS_REPAIR= "2";

    /**
     * Only a String obj is handled, and it also switches videoType to 5. "a;b" fills both SRS
     * urls, "a" fills the first and clears the second, and "a;b;c" keeps only "a". split drops
     * trailing empty parts, so "a;" counts as one part.
     */
    public void processWebrtcMessage(Message msg) {

        if (msg.obj instanceof String) {
            // WebRTC 视频流
            videoType = 5;

            String str = (String) msg.obj;
            String[] array = str.split(";");
            if (array.length == 2) {
                videoPullUrlSRS = array[0];
                videoPullUrlSRSSecond = array[1];
            } else {
                videoPullUrlSRS = array[0];
                videoPullUrlSRSSecond = "";
            }

        }
    }
}
