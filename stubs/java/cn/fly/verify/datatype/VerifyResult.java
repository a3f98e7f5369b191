/*
 * Plain stand-in for MobTech one-tap login (cn.fly.verify, a sign-in service from a vendor
 * repository; not served here): the tokens of a completed one-tap login.
 */
package cn.fly.verify.datatype;

public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
