/*
 * Holds the room list response: a success envelope around a list of DataBean rooms, each with
 * video, goods, share, banner and status fields. RoomDetailEntity.DataBean builds these beans
 * through a Gson round trip, so the @SerializedName keys here decide which detail fields arrive.
 * processWebrtcMessage rewrites a room's pull URLs the same way the detail bean does. The
 * constants hold string status codes and integer room-type codes.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.AppVideoConfigBean;

public class RoomListEntity implements Serializable {

    /**
     * These codes are Strings to match the String status field, so compare them with equals rather
     * than ==.
     */
    public static final String ROOM_STATUS_FREE = "0";
    public static final String TYPE_ROOM_PLAYING = "1";
    public static final String TYPE_ROOM_NO_GOODS = "2";

    /**
     * Integer codes 1 to 5, the same type as the int roomType field.
     */
    public static final int TYPE_ROOM_ACTIVITY = 1;
    public static final int TYPE_ROOM_DEVIL = 2;
    public static final int TYPE_ROOM_MAGIC_BALL = 3;
    public static final int TYPE_ROOM_GEM_GAME = 4;
    public static final int TYPE_ROOM_COIN_COW = 5;

    public String errorInfo;
    public boolean success;
    public String errorCode;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String label;
        public String code;
        public String c;
        public String videoPullUrl;
        public String videoPullUrlSRS;
        public String videoPullUrlSRSSecond;
        public String videoPositive;
        public String videoReverse;
        public int videoMode; //摄像头模式
        public int videoType;//摄像头类型
        public AppVideoConfigBean videoConfig;
        public int type;  //0是抓娃娃  1是挖蛋
        public int roomType;
        public boolean inPlaying;//是否正被用户玩家 true表示用户正在使用；false表示用户未使用
        public String bannerPic;
        public String bannerLinkUrl;
        public String bannerLinkType;
        public int timeLimit;//房间次数限制
        public int roomLevel;//房间等级
        public int userLevel;//用户等级
        public int graspType;
        public String graspValue;

        public String portrait;
        public JSONArray portraits;
        public String zegoRoomId;
        public String category;//机器mac
        public String mac;
        /**
         * Nested head count and portrait list, shaped as in HallowUserEntity.
         */
        public HallowUserEntity roomUserCountModel;


        public int getCanPlayUserLevel() {
            return userLevel;
        }

        //webrtc消息携带拉流地址，多个地址以";"分隔
        public void processWebrtcMessage(Message message) {
            Object obj = message.obj;
            if (obj instanceof String) {
                String s = (String) obj;
                // Same parsing as the detail bean. "a;b" sets both URLs, while "a" or "a;b;c" sets
                // the first and clears the second. videoType becomes 5 for any String payload, and
                // any other payload type changes nothing.
                videoType = 5;
                String[] ss = s.split(";");
                if (ss.length == 2) {
                    videoPullUrlSRS = ss[0];
                    videoPullUrlSRSSecond = ss[1];
                } else {
                    videoPullUrlSRS = ss[0];
                    videoPullUrlSRSSecond = "";
                }
            }
        }

        public String shareContent;//分享内容
        public String shareIcon;//分享图标
        public String shareTitle;//分享标题
        public String shareUrl;//分享url
        public int shareType;//分享开关:0：不展示分享图标，1：展示分享图标

        public String goodsId;//商品ID
        public String goodsName;
        public int machineId;
        public String params;
        /**
         * Read from the key name or roomName; when both appear, the one Gson reads last wins, and
         * serialization always writes name.
         */
        @SerializedName(value = "name", alternate = {"roomName"})
        public String name;//商品名称
        public String introduction;//简介
        public String remark;
        /**
         * Read from amount or minAmount; a detail bean's amount arrives here through the primary
         * key during toRoomListEntity.
         */
        @SerializedName(value = "amount", alternate = {"minAmount"})
        public String amount;
        /**
         * Read from status or roomStatus, and holds codes such as ROOM_STATUS_FREE.
         */
        @SerializedName(value = "status", alternate = {"roomStatus"})
        public String status;//房间状态
        public int	balance;//使用j币
        public int	goodsType;//商品类型，1电容摇杆，2物理摇杆
        public String isRandDistribution;//是否随机分货
        public String useType; //0：爪子不移动；1：爪子移动
        public String thumb;
        public String goodsPic1;//	商品图片1，场景图
        public String goodsPic2;//商品图片2，景品图
        public String goodsPic3;//商品图片3
        public List<String> images;
        public int roomId;
        public String linkMachineId;//	是否关联房间
        public int linkMachineLabel;//		       	0：未关联，1：关联；
        public String linkMachineJpNum;//		       	景品数量；
        public String monitorAddress;//地址;

        /**
         * The sample response has no such key, so after parsing this stays false unless the JSON
         * supplies isChecked.
         */
        public boolean isChecked;//是否被选中

    }

}
