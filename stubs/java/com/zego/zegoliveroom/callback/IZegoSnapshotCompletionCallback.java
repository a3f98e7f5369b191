/*
 * Plain stand-in for the Zego LiveRoom SDK (vendor-distributed, with native code; not served
 * here): receives the frame taken by ZegoLiveRoom.takeSnapshotOfStream.
 */
package com.zego.zegoliveroom.callback;

import android.graphics.Bitmap;

public interface IZegoSnapshotCompletionCallback {
    void onZegoSnapshotCompletion(Bitmap bitmap);
}
