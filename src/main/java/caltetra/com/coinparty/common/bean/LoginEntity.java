/*
 * Login response shape: a success flag with error code and text, and a nested DataBean payload
 * with user id, token, nickname, avatar and amount fields.
 */
package caltetra.com.coinparty.common.bean;

public class LoginEntity {

    public boolean success;
    public String errorCode;
    public String errorInfo;
    public DataBean data;

    public static class DataBean {

        public String uid;
        public int isNew;
        public int firstLogin;
        public int amount;
        public String nickname;
        public String token;
        public String avatarPic;
        public int userId;
    }
}
