/*
 * Holds a response envelope whose data is a list of messages, each tagged with a room id and an
 * integer type, while success, errorCode and errorInfo report the outcome.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class LastDanmuEntity {
    /**
     * data : [{"message":"string","roomId":100005,"type":1}]
     * errorInfo :
     * success : true
     * errorCode :
     */

    public String errorInfo;
    public boolean success;
    public String errorCode;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * message : string
         * roomId : 100005
         * type : 1
         */

        public String message;

        public int roomId;

        public int type;

    }
}
