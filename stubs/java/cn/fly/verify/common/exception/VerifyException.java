/*
 * Plain stand-in for MobTech one-tap login (cn.fly.verify, a sign-in service from a vendor
 * repository; not served here): a failed check or login, with its code.
 */
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
