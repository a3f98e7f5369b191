/*
 * Holds the detail response for one room: a success envelope around a DataBean with machine,
 * video, goods, share, recharge-option and insurance-card data. DataBean can turn itself into a
 * RoomListEntity.DataBean through a Gson round trip, so both classes must keep matching JSON names
 * for the fields they share. processWebrtcMessage overwrites the pull URLs and video type from an
 * Android Message.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.AppVideoConfigBean;

public class RoomDetailEntity implements Serializable {


    public static final int DOLL_SUPPORT_ROCKER = 1;//1-电容

    public DataBean data;
    public String errorInfo;
    public boolean success;
    public String errorCode;

    public static class DataBean implements Serializable {

        public String label;
        public String code;//娃娃机code
        public String c;
        public int machineId;
        public String videoPullUrlSRS;
        public String videoPullUrlSRSSecond;
        public String videoPositive;//正向摄像头
        public String videoReverse;//反向摄像头
        public int videoMode; //摄像头模式
        public int videoType;//摄像头类型
        public AppVideoConfigBean videoConfig;
        /**
         * Gson fills this from either a roomType or a gameType key but writes it back as roomType,
         * which is the name toRoomListEntity needs to fill the list bean's plain roomType field.
         */
        @SerializedName(value = "roomType", alternate = {"gameType"})
        public int roomType;
        public int graspType;
        public String zegoRoomId;//即构房间ID
        public String category;//机器mac
        public String videoToken;//webrtc token
        public int onlookerSwitch;//用户级别观众开关

        public int joystickSwitch;//摇杆开关(APP)，1开，0关
        public boolean isFunPlaying;//是否在正在试玩

        /**
         * No separate field backs this getter; it returns userLevel, declared further down.
         */
        public int getCanPlayUserLevel() {
            return userLevel;
        }

        //通过JSON转换为房间列表的数据结构
        public RoomListEntity.DataBean toRoomListEntity() {
            // The application-wide Gson instance writes this bean to JSON and parses that as the
            // list type, so values copy by key name. Keys the list type lacks, such as
            // insuranceCardModel, are dropped, and list-only fields stay at their defaults. The
            // int goodsId here lands in a String field there, because Gson reads a JSON number
            // into a String.
            Gson gson = ApplicationEntrance.getInstance().getGson();
            return gson.fromJson(gson.toJson(this), RoomListEntity.DataBean.class);
        }

        //webrtc消息携带拉流地址，多个地址以";"分隔
        public void processWebrtcMessage(Message message) {
            Object obj = message.obj;
            if (obj instanceof String) {
                String s = (String) obj;
                // videoType is forced to 5 for any String payload; a payload of any other type
                // leaves every field untouched.
                videoType = 5;
                String[] ss = s.split(";");
                // For "a;b" both URLs are set. For "a" the second URL becomes empty. For "a;b;c"
                // only "a" is kept and the second URL is cleared.
                if (ss.length == 2) {
                    videoPullUrlSRS = ss[0];
                    videoPullUrlSRSSecond = ss[1];
                } else {
                    videoPullUrlSRS = ss[0];
                    videoPullUrlSRSSecond = "";
                }
            }
        }


        public int shareType;//0：不展示分享图标，1：展示分享图标
        public String shareContent;//分享内容
        public String shareIcon;//分享图标
        public String shareTitle;//分享标题
        public String shareUrl;//分享url

        /**
         * Declared as Object, so Gson keeps whatever JSON arrives without type checks: numbers
         * come back as Double and objects as maps.
         */
        public Object displaySort;//展示类别

        public int goodsId;//商品ID
        public String name;
        public String introduction;//简介
        public String remark;
        public String amount;
        public String bonusPoint;//赠送积分
        public String status;
        public int goodsType;//商品类型 1电容摇杆 2物品
        public String isRandDistribution;//是否随机分货

        public int useType;//1：爪子移动；2：爪子不移动
        public String thumb;
        public String giftPic;
        public String goodsPic1;//	商品图片1，场景图
        public String goodsPic2;//商品图片2，景品图
        public String goodsPic3;//商品图片3
        public int rate;
        public List<String> images;
        public int roomId;
        public int outVitality;//活力值
        public int recoveryVitality;//room_machine ，恢复活力值
        public int recoveryAmount;//room_machine ，恢复活力花费
        public int roomLevel;//房间等级
        public int userLevel;//用户等级
        public List<RechargeAmountModelsBean> rechargeAmountModels;

        public Object moveMaxpowerPercent;
        public Object falseMoveMaxpowerPercent;
        public InsuranceCardModelBean insuranceCardModel;
        public int timeLimit;//单次游戏时长(单位秒)
        public long lastModifyTime;//房间最后修改时间

        public String monitorAddress;//监控地址
        public String length;//挖蛋长度
        public String width;//挖蛋宽度
        public String height;//挖蛋高度
        public String failRemindText;//挖蛋失败的情况下，提示语

        /**
         * One recharge option. rechargeMoney is a double, so fractional money parses, while the
         * gift and convert amounts must be whole numbers.
         */
        public static class RechargeAmountModelsBean implements Serializable {

            /**
             * configId : 10
             * rechargeMoney : 1
             * giftAmount : 0
             * rechargeContent :
             * rechargeDescribe :
             * mostPopular : false
             * firstRechargeGift : 0
             * defaultFlag : 0
             * firstRechargeStatus : false
             * convertAmount : 0
             */

            public int configId;
            public double rechargeMoney;
            public int giftAmount;
            public String rechargeContent;
            public String rechargeDescribe;
            public boolean mostPopular;
            public int firstRechargeGift;
            public int defaultFlag;
            public boolean firstRechargeStatus;
            public int convertAmount;
        }

        /**
         * expirationDate and currentTime are Strings even though the sample shows numbers, so they
         * must be parsed to long before any arithmetic or ordering; compared as text, "999" sorts
         * after "1000".
         */
        public static class InsuranceCardModelBean implements Serializable {
            /**
             * cardId : cc3a41d1-38cd-4009-9bab-83a503dfdb7c
             * goodsId : 100597
             * expirationDate : 1552293252474
             * status : 0
             * maxGrabCount : 20
             * nowGrabCount : 0
             * currentTime : 1552126452474
             * roomId : 100403
             * goodsName : 大耳狗麦昆
             * roomType : 3
             */
            public String cardId;
            public int goodsId;
            public String expirationDate;
            public int status;
            public int maxGrabCount;
            public int nowGrabCount;
            public String currentTime;
            public int roomId;
            public String goodsName;
            public int roomType;

        }
    }
}
