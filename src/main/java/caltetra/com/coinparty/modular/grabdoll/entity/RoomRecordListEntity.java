package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

/**
 * Grab record list; data is null when the JSON omits it, so check before iterating.
 */
public class RoomRecordListEntity {

    /**
     * data : [{"videoUrl":"string","status":"string","nickName":"string","portrait":"string","money":"string","goodsName":"string","id":0,"isSend":"string","isAppeal":"string","codeNum":"string","spaceTime":"string"}]
     * errorInfo : string
     * success : true
     * errorCode : string
     */

    public String errorInfo;
    public boolean success;
    public String errorCode;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * videoUrl : string
         * status : string
         * nickName : string
         * portrait : string
         * money : string
         * goodsName : string
         * id : 0
         * isSend : string
         * isAppeal : string   申诉状态（0，无，1，申诉中，2，申诉失败，3，申诉成功）
         * codeNum : string
         * spaceTime : string
         */
        public String grabId;// //grab_id
        public int resultType;//抓取状态 0：抓取中；1：抓取成功；2：抓取失败
        /**
         * String codes, so compare with "1" or "2" via equals, unlike the int resultType above.
         */
        public String pushResultType;//推币输赢结果：1.赢 2.输
        public long createTime;//	抓取时间
        public String videoUrl;
        public String status;
        public String nickName;
        public String portrait;
        public String money;
        public String goodsName;
        public String goodsId;
        public String spaceTime;
        public String roomId;
        public String isSend;
        /**
         * Also a String; compare codes as text, e.g. "1".equals(isAppeal).
         */
        public String isAppeal;  //申诉状态（0，无，1，申诉中，2，申诉失败，3，申诉成功）
        public String codeNum;
        public String machineId;
        public int    userId;
        public String thumb;
        public int    convertMoney;

    }

}
