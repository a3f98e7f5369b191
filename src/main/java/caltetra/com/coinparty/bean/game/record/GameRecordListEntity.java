/*
 * Wraps a play-record list response: a status triple, followed by records that each describe one
 * grab. Each record holds an order number, timings, the prize and room identifiers, a video link,
 * appeal fields, consignee details, shipping state and a nested MainGameBean. The outer entity,
 * each record and MainGameBean are all Serializable, so a whole list can go through Java
 * serialization.
 */
package caltetra.com.coinparty.bean.game.record;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.bean.home.MainGameBean;

public class GameRecordListEntity implements Serializable {


    public String errorCode;
    public String errorInfo;
    public boolean success;


    public List<DataBean> data;

    /**
     * Every field type here must stay Serializable, including MainGameBean, or serializing a
     * record fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public int userId;//用户id

        public String orderNumber;//抓取记录id,也是订单号

        public long createTime;//抓取时间


        public int prizeType;//扭蛋机奖品类型，如果是扭蛋机使用这个

        public int status;//状态：0表示未发货，1表示已发货，2表示已完成

        public String giftName;//商品名字


        public String thumb;//图片

        public int roomId;//房间id

        public int goodsId;//商品id

        public int roomType;//房间type，1：百货商场,2：文具盒,5:推币机，3：扭蛋机 ,20：逃离地牢，21:团战加拿利 22：丛林探险

        public int amount;//抓取成功的钻石数量
        /**
         * Kept as an int beside amount; nothing in these beans converts one into the other.
         */
        public int convertMoney;

        public int machineId;

        public String videoUrl;//视频地址

        public int isAppeal;// 是否申诉

        public String appealType;
        public String appealInfo;
        public int appealStatus;//申诉状态

        public String consigneeName;//收件人
        public String consigneePhone;

        public String consigneeAddress;
        public String codeNum;//提货券


        public MainGameBean h5GameBean;

        public long submitTime;//提交时间
        public long spendTime;//用时


        public int isSend;//是否发货,1的时候表示可以发货
        public int grabId;
        public String trackingNumber;



    }
}
