/*
 * Plain stand-in for MobTech one-tap login (cn.fly.verify, a sign-in service from a vendor
 * repository; not served here): the answer to FlyVerify.verify.
 */
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

public interface VerifyCallback {
    void onComplete(VerifyResult data);

    void onUserCanceled();

    void onOtherLogin();

    void onFailure(VerifyException e);
}
