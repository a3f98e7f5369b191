/*
 * Runs media uploads on a background worker: a caller queues an upload, then the object's JSON
 * token is read to pick an upload server and fill request parameters. The local file is posted to
 * that server. Progress, failure and completion are reported as events, and their sendStatus is 1
 * for uploading, 2 for finished and 3 for failed. Repeated failures switch the stored upload
 * channel.
 */
package com.landaria.echatsdk.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.landaria.echatsdk.EChatSdk;
import com.landaria.echatsdk.core.SdkConfig;
import com.landaria.echatsdk.model.UploadMediaObject;
import com.landaria.echatsdk.model.UploadServiceData;
import com.landaria.echatsdk.model.msg.receive.HandshakedMsg;
import com.landaria.echatsdk.utils.EChatUtils;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.RegexUtils;
import com.landaria.echatsdk.utils.TimeUtils;
import com.landaria.echatsdk.utils.privacy.MessageConverter;
import com.landaria.echatsdk.utils.privacy.HttpUploader;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadV2Service extends IntentService {

    private static final String ACTION_UPLOAD = "com.landaria.echatsdk.service.action.UPLOAD";
    private static final String EXTRA_UPLOAD_MEDIA_OBJECT = "com.landaria.echatsdk.UPLOAD_MEDIA_OBJECT";
    private static final String EXTRA_MESSAGE_FORWARD_TYPE = "com.landaria.echatsdk.MESSAGE_FORWARD_TYPE";

    private static final String LOG_TAG = "EChat_UploadService";

    public static final int FORWARD_TYPE_DEFAULT = 1;
    public static final int FORWARD_TYPE_ALT = 2;

    public UploadV2Service() {
        super("UploadV2Service");
    }

    public static void enqueueUpload(Context context, UploadMediaObject uploadMediaObject) {
        enqueueUploadWithType(context, uploadMediaObject, FORWARD_TYPE_DEFAULT);
    }

    /**
     * forwardType is passed through every event of this upload. Only 1 and 2 reach a dispatcher;
     * any other value uploads but sends no events.
     */
    public static void enqueueUploadWithType(Context context, UploadMediaObject uploadMediaObject, int forwardType) {
        Intent intent = new Intent(context, UploadV2Service.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_UPLOAD_MEDIA_OBJECT, uploadMediaObject);
        intent.putExtra(EXTRA_MESSAGE_FORWARD_TYPE, forwardType);

        // IntentService handles queued intents one at a time on its worker thread, so
        // onHandleIntent runs off the main thread.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
                final UploadMediaObject uploadMediaObject = intent.getParcelableExtra(EXTRA_UPLOAD_MEDIA_OBJECT);
                // An intent without the extra falls back to the default forward type.
                final int forwardType = intent.getIntExtra(EXTRA_MESSAGE_FORWARD_TYPE, FORWARD_TYPE_DEFAULT);
                uploadMedia(uploadMediaObject, forwardType);
            }
        }
    }

    private void uploadMedia(UploadMediaObject media, int forwardType) {
        if (media == null) {
            return;
        }
        // The token holds the values that ${...} placeholders refer to. It is cleared right after
        // parsing, before media is serialized into any event.
        JSONObject messageInfo = JsonUtil.fromJson(media.tokenString);
        media.tokenString = null;

        final UploadServiceData uploadServiceData = EChatSdk.getUploadServiceData();
        final int uploadServiceType = messageInfo.optInt("uploadServiceType");

        // With no server entry for this type, the upload is failed at once with status 3, and no
        // request is made.
        final HandshakedMsg.FileUploadInfoBean uploader = uploadServiceData.datas.get(uploadServiceType);
        if (uploader == null) {
            LogUtils.wTag(LOG_TAG, "[uploading] upload server list is error, cancel");
            // cancelled / failed
            media.sendStatus = 3;
            broadcastStatus(media, forwardType);
            return;
        }

        // The HTTPS address is preferred whenever it is non-empty.
        final String uploadUrl = TextUtils.isEmpty(uploader.fileUploadHttpsUrl) ? uploader.fileUploadUrl : uploader.fileUploadHttpsUrl;
        final String paramsPair = uploader.fileUploadParam;
        final String localFilePath = media.localFile;

        // Parameters are built in order from the comma-separated server pattern. For example,
        // "token=${upToken}" takes key "token" from the text before the last '=' and looks up
        // "upToken" in the token JSON. "acl=public" has no placeholder, so it is stored literally
        // as "public".
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(paramsPair)) {
            final List<String> list = Arrays.asList(RegexUtils.getSplits(paramsPair, ","));
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    List<String> leftValue = RegexUtils.getMatches("^.+(?=\\=)", list.get(i));
                    List<String> rightValue = RegexUtils.getMatches("(?<=\\$\\{)[^\\}\\)]+", list.get(i));

                    String key;
                    String value;
                    if (!leftValue.isEmpty()) {
                        key = leftValue.get(0);
                    } else {
                        key = null;
                    }
                    if (!rightValue.isEmpty()) {
                        value = rightValue.get(0);
                        // A placeholder on these two keys is not looked up; the local file's name
                        // is used instead. For "Content-Disposition" that name is wrapped as an
                        // attachment header value.
                        if ("x:filename".equals(key)) {
                            params.put(key, new File(localFilePath).getName());
                            continue;
                        } else if ("Content-Disposition".equals(key)) {
                            params.put(key, "attachment;filename=" + new File(localFilePath).getName());
                            continue;
                        }
                    } else {
                        List<String> vs = Arrays.asList(RegexUtils.getSplits(list.get(i), "="));
                        // A literal entry needs at least two pieces after splitting on '='. An
                        // entry such as "flag" leaves value null and is skipped.
                        if (!vs.isEmpty() && vs.size() >= 2) {
                            params.put(key, vs.get(1));
                            continue;
                        } else {
                            value = null;
                        }
                    }
                    // A placeholder whose name is missing from the token JSON adds nothing, so
                    // that key is left out of the request.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (messageInfo.has(value)) {
                            params.put(key, messageInfo.optString(value));
                        }
                    }
                }
            }
        }

        // A content URI is sent as a Uri and a file URI is turned into a File from its path.
        // Anything else is treated as a plain file path.
        if (EChatUtils.isContent(localFilePath)) {
            params.put("file", Uri.parse(localFilePath));
        } else if (EChatUtils.isFile(localFilePath)) {
            params.put("file", new File(Uri.parse(localFilePath).getPath()));
        } else {
            params.put("file", new File(localFilePath));
        }

        // only the parameter names are logged, the values may hold upload tokens
        LogUtils.iTag("[feat]", params.keySet());

        HttpUploader.getInstance(getApplicationContext())
                .tag(this)
                .upload(uploadUrl, params, new HttpUploader.UploadCallback<String>() {
                    final UploadMediaObject mediaObject = media;
                    // lastProgress and lastTime belong to this one callback, so the throttling
                    // below is tracked per upload.
                    float lastProgress;
                    long lastTime = TimeUtils.getNowMills();

                    @Override
                    public void onSuccess(String result) {
                        JSONObject resultInfo = JsonUtil.fromJson(result);
                        // finished
                        media.sendStatus = 2;

                        // The server reply is nested under "data" in a copy of the media JSON. If
                        // putOpt throws, the exception is ignored and the event still goes out
                        // without "data".
                        JSONObject obj = JsonUtil.fromJson(JsonUtil.toJSON(media));
                        try {
                            obj.putOpt("data", resultInfo);
                        } catch (JSONException ignore) {
                        }
                        dispatchEvent("uploadSuccess", obj.toString(), forwardType);
                    }

                    @Override
                    public void onFailure(String error) {
                        // failed
                        media.sendStatus = 3;
                        // The failure is counted toward a channel switch before status 3 is
                        // broadcast.
                        UploadV2Service.this.adjustUploadServer();
                        broadcastStatus(mediaObject, forwardType);
                    }

                    @Override
                    public void onProgress(long sizeTotal, long progress) {
                        // uploading
                        media.sendStatus = 1;
                        float process = ((float) progress / sizeTotal * 100);

                        long now = System.currentTimeMillis();
                        final int currentProcess = (int) process;
                        // Any callback whose whole percent is 10, 50 or 90 is broadcast without a
                        // time check, and lastTime is left unchanged. For example, 512 of 1024
                        // bytes gives 50.0 and is sent at once.
                        if (currentProcess == 10 || currentProcess == 50 || currentProcess == 90) {
                            lastProgress = process;
                            media.progress = (int) process;
                            broadcastStatus(media, forwardType);
                            return;
                        }

                        // Other updates are sent only on a gain of at least one point more than
                        // 200 ms after the last timed broadcast, on a jump of ten points, or at
                        // exactly 100. With lastProgress at 20, a callback at 21.5 only 100 ms
                        // later is dropped.
                        if ((process - lastProgress >= 1F && now - lastTime > 200) ||
                                (process - lastProgress >= 10F) || process == 100F) {
                            lastProgress = process;
                            media.progress = (int) process;
                            lastTime = now;
                            broadcastStatus(mediaObject, forwardType);
                        }

                    }
                });
    }

    /**
     * Counts upload failures; after more than two it switches the upload channel and resets the count.
     */
    private void adjustUploadServer() {
        // With counts starting at 0, the first three failures raise the count to 3. The fourth
        // sees 3 > 2, toggles the channel and resets the count to 0. Channel values below 1 are
        // left unchanged.
        if (SdkConfig.getInstance().getUploadFailCount() > 2) {
            if (SdkConfig.getInstance().getUploadChannel() >= 2) {
                SdkConfig.getInstance().setUploadChannel(1);
            } else if (SdkConfig.getInstance().getUploadChannel() == 1) {
                SdkConfig.getInstance().setUploadChannel(2);
            }
            SdkConfig.getInstance().setUploadFailCount(0);
        } else {
            SdkConfig.getInstance().setUploadFailCount(SdkConfig.getInstance().getUploadFailCount() + 1);
        }
    }

    private void broadcastStatus(UploadMediaObject media, int forwardType) {
        // Statuses 2 and 3 both use the "uploadSuccess" event name, so only sendStatus in the
        // payload tells finished from failed. Every other status is sent as "uploadProgress".
        if (media.sendStatus != 2 && media.sendStatus != 3) {
            dispatchEvent("uploadProgress", JsonUtil.toJSON(media), forwardType);
        } else {
            dispatchEvent("uploadSuccess", JsonUtil.toJSON(media), forwardType);
        }
    }

    private void dispatchEvent(String event, String data, int forwardType) {
        if (forwardType == FORWARD_TYPE_DEFAULT) {
            MessageConverter.dispatch(event, data);
        } else if (forwardType == FORWARD_TYPE_ALT) {
            MessageConverter.dispatchAlternate(event, data);
        }
    }

}
