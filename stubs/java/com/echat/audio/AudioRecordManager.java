/*
 * Stand-in for the EChat SDK's voice recorder (a device; no registry serves the SDK). It keeps the
 * time limit, folder and listener it is given and records nothing, so no recording is ever
 * reported. Short method names as the SDK's callers use them: a(Context) the instance, a(int) the
 * time limit in seconds, a(String) the folder, a(listener), b() prepare, c() pause, d() resume,
 * e() stop, f() release.
 */
package com.echat.audio;

import android.content.Context;

public class AudioRecordManager {

    private static AudioRecordManager sInstance;

    private int maxSeconds;
    private String dir;
    private IAudioRecordListener listener;

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager a(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager();
        }
        return sInstance;
    }

    public void a(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public void a(String dir) {
        this.dir = dir;
    }

    public void a(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
        listener = null;
    }
}
