/*
 * Drives AudioRecordManager for voice messages by requesting the microphone, setting up and
 * starting a recording, and pausing, resuming or stopping it. startRecording gives the manager,
 * obtained per activity, a maximum duration, an output directory and a listener. That listener
 * turns recording events into either a JSON string or a file URI on OnEventCallback. The directory
 * lives in the static recordPath, which is resolved once and shared by every instance.
 * initRecorder does nothing until RECORD_AUDIO is granted, which requestRecordPermission obtains.
 */
package com.landaria.echatsdk.ui.activity.chat;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;

import com.echat.audio.AudioRecordManager;
import com.echat.audio.IAudioRecordListener;
import com.landaria.echatsdk.utils.EChatUtils;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.NullChecks;
import com.landaria.echatsdk.utils.PermissionUtils;
import com.landaria.echatsdk.utils.helper.PermissionHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordEvent {

    public static final String EMPTY_VALUE = "";
    /**
     * The limit in seconds that startRecording uses when it receives a duration of 0.
     */
    public static final int MAX_RECORD_SECONDS = 60;
    /**
     * Static, so the directory chosen by the first startRecording call is reused by all instances
     * for the life of the process. A non-empty value set earlier skips creating the directory.
     */
    public static String recordPath = EMPTY_VALUE;

    /**
     * If RECORD_AUDIO is already granted and the callback is non-null, onGranted fires at once
     * without a prompt. With a null callback the full permission flow still runs. The rationale
     * hook calls onPermissionPending before showing its dialog. The second callback override calls
     * onDenied and then onPermissionPending before opening the app-settings dialog.
     */
    public void requestRecordPermission(Activity activity, OnPermissionCallback callback) {
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO") && callback != null) {
            callback.onGranted();
            return;
        }
        PermissionUtils.permission("android.permission-group.MICROPHONE")
                .rationale(new PermissionUtils.c() {
                    @Override
                    public void a(PermissionUtils.c.a_2 rationaleToken) {
                        if (callback != null) {
                            callback.onPermissionPending();
                        }
                        PermissionHelper.showRationaleDialog(rationaleToken, activity);
                    }
                })
                .callback(new PermissionUtils.e() {
                    @Override
                    public void a() {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void b() {
                        if (callback != null) {
                            callback.onDenied();
                            callback.onPermissionPending();
                        }
                        PermissionHelper.showOpenAppSettingDialog(activity);
                    }
                })
                .request();
    }

    /**
     * Both arguments must be non-null. A duration of 0 becomes 60 seconds, and any other value,
     * including a negative one, is passed on unchanged. The voice directory from EChatUtils.getDir
     * is created if missing and stored in recordPath before being handed to the manager.
     */
    public void startRecording(Activity activity, int duration, OnEventCallback callback) {
        NullChecks.checkAllNotNull(new Object[]{activity, callback});
        if (duration == 0) {
            duration = MAX_RECORD_SECONDS;
        }
        AudioRecordManager.a(activity).a(duration);// 设置最长时间
        if (TextUtils.isEmpty(recordPath)) {
            File dir = new File(EChatUtils.getDir("voice"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            recordPath = dir.getAbsolutePath();
            LogUtils.iTag(EMPTY_VALUE, "Record path: " + recordPath);
        }
        AudioRecordManager.a(activity).a(recordPath);
        AudioRecordManager.a(activity).a(new IAudioRecordListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }

            // Sends {"functionName":"voice","value":{"timeout":second}}, so a second of 50 gives a
            // timeout of 50 inside value. A JSONException is only logged, and whatever was built
            // so far is still sent.
            @Override
            public void a(int second) {
                JSONObject jsonObject = new JSONObject();
                JSONObject json = new JSONObject();
                try {
                    jsonObject.put("functionName", "voice");
                    json.put("timeout", second);
                    jsonObject.put("value", json);
                } catch (JSONException e) {
                    LogUtils.eTag(EMPTY_VALUE, e);
                }
                callback.onRecordJson(jsonObject.toString());
            }

            @Override
            public void a(Uri path, int second) {
                callback.onRecordFile(path, second);
            }

            // Uses the same "voice" envelope as the timed event, with code stored in value under
            // the EMPTY_VALUE key.
            @Override
            public void b(int code) {
                JSONObject jsonObject = new JSONObject();
                JSONObject json = new JSONObject();
                try {
                    jsonObject.put("functionName", "voice");
                    json.put(EMPTY_VALUE, code);
                    jsonObject.put("value", json);
                } catch (JSONException e) {
                    LogUtils.eTag(EMPTY_VALUE, e);
                }
                callback.onRecordJson(jsonObject.toString());
            }

        });
    }

    /**
     * Calling this before permission is granted has no effect, so it must be called again after a
     * grant.
     */
    public void initRecorder(Activity currentActivity) {
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            AudioRecordManager.a(currentActivity).b();
        }
    }

    public void pauseRecording(Activity activity) {
        AudioRecordManager.a(activity).c();
    }

    public void resumeRecording(Activity activity) {
        AudioRecordManager.a(activity).d();
    }

    public void stopRecording(Activity activity) {
        AudioRecordManager.a(activity).e();
        AudioRecordManager.a(activity).f();
    }

    private static boolean isMicrophoneAvailable() {
        int bufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        byte[] data = new byte[640];
        int bufferRead = 0;
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    8000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
            //开始录音
            audioRecord.startRecording();
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) { // 3 表示正在录音
            audioRecord.stop();
            audioRecord.release();
            return false;
        }
        bufferRead = audioRecord.read(data, 0, 640);
        if (bufferRead <= 0) {
            audioRecord.stop();
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    public interface OnPermissionCallback {
        void onGranted();

        void onDenied();

        void onPermissionPending();
    }

    /**
     * Both methods are called only from the listener that startRecording registers on
     * AudioRecordManager.
     */
    public interface OnEventCallback {
        void onRecordJson(String jsonStr);

        void onRecordFile(Uri uri, int duration);
    }
}
