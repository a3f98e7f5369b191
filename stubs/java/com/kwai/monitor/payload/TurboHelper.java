/*
 * Plain stand-in for the Kwai ad-attribution monitor (com.kwai.monitor, vendor AAR, an ad
 * service; not served here): no Kwai channel is packed into this build, so getChannel answers null.
 */
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
