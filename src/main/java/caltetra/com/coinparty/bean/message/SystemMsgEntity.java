package caltetra.com.coinparty.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the mailbox's system messages.
 */
public class SystemMsgEntity implements Serializable {

    public List<DataBean> data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        public long messageId;
        public int messageType;
        public String messageContent;
        public String messageUrl;
        /**
         * "roomId<separator>status" for a mail that sends the user to a room to repair.
         */
        public String param;
        // 1 mail with a reward
        public int subType;
        // 0 unread, 1 read
        public int status;
        // 0 unclaimed, 1 claimed, other expired
        public int receiveStatus;
        public long timeStart;
        public long timeEnd;
    }
}
