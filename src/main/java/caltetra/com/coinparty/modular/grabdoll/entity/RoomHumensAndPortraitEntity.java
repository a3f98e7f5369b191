/*
 * Holds a response envelope whose data is a count, a date string and a list of portrait strings,
 * the same count and portrait pair as HallowUserEntity plus dateStr.
 */
package caltetra.com.coinparty.modular.grabdoll.entity;

import java.util.List;

public class RoomHumensAndPortraitEntity {


    /**
     * data : {"count":0,"dateStr":"string","portrait":["string","string","string"]}
     * errorInfo :
     * success : true
     * errorCode :
     */

    public DataBean data;
    public String errorInfo;
    public boolean success;
    public String errorCode;

    public static class DataBean {
        /**
         * count : 0
         * dateStr : string
         * portrait : ["string","string","string"]
         */

        public int count;
        public String dateStr;
        public List<String> portrait;
    }
}
