/*
 * Plain stand-in for Umeng share (com.umeng.umsdk:share-core, a share service; not served
 * here): no share app is installed here, so isInstall answers false for every platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
