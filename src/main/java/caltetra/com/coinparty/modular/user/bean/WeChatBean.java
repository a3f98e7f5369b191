package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * The WeChat user an authorisation returned, handed to the server's WeChat login.
 */
public class WeChatBean implements Serializable {
    public String openid;
    public String unionid;
    public String accessToken;
    public String nickname;
    public String headimgurl;
    public String sex;
}
