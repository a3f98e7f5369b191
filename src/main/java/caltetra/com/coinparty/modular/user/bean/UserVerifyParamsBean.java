package caltetra.com.coinparty.modular.user.bean;

import java.io.Serializable;

/**
 * How the identity check dialog opens: verifyType 1 the face check, 2 the amount check, with the
 * user's stored name and id card filled in.
 */
public class UserVerifyParamsBean implements Serializable {
    public int verifyType;
    public boolean fromHome;
    public boolean canClose = true;
    public boolean needPhone;
    public String realName;
    public String idCard;
}
