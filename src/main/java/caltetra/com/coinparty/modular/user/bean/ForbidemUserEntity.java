package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * A user as the admin's ban screen sees them. For messageStatus, status and userStatus a 0 means
 * that chat, play or the account is banned.
 */
public class ForbidemUserEntity implements Serializable {

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        public String uid;
        public String nickName;
        public String portrait;
        public int userLevel;
        public String createTime;
        // total recharged
        public String amount;
        public String balance;
        public String bonusPoint;
        public int messageStatus;
        public int status;
        public int userStatus;
    }
}
