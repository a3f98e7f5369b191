package caltetra.com.coinparty.bean.invite;

import java.io.Serializable;

/**
 * The user's invitations: how many users were invited and the coins each invite pays.
 */
public class InvitationEntity implements Serializable {

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        public int count;
        public int amount;
    }
}
