/*
 * Plain stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with native code; not
 * served here): no device id service is present here, so InitSdk answers 1008612 (device not
 * supported), the code with which the SDK reports a device that gives no id.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20220520;
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static long sTimeoutMs;

    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static void setGlobalTimeout(long timeoutMs) {
        sTimeoutMs = timeoutMs;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
