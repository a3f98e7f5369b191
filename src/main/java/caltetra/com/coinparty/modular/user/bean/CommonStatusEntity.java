package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * An operation's answer; data.status 0 means it was done.
 */
public class CommonStatusEntity implements Serializable {

    public DataBean data;
    public String errorCode;
    public boolean success;
    public String errorInfo;

    public static class DataBean implements Serializable {
        public int status;
    }
}
