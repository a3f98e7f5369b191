/*
 * Uploads the media attached to pending chat messages in the background. A caller queues a client
 * file id through startUpload, and the worker thread loads the stored messages for that id. Each
 * matching message is sent over HTTP to an endpoint picked from the SDK's upload service list by
 * the uploadServiceType in the message's media token. Form fields come from the service's
 * fileUploadParam template, filled from the token and the local file, and video messages may also
 * send a separate thumbnail request. Status changes go through saveAndNotify, which writes the
 * message back into its WebSocketMessage and may post an uploadProgress event, while
 * recordSendStatus and removeSendStatus keep the shared upload status cache listing the ids in
 * flight.
 */
package com.landaria.echatsdk.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.landaria.echatsdk.EChatSdk;
import com.landaria.echatsdk.core.SdkConfig;
import com.landaria.echatsdk.data.source.WebSocketMessageDataSource;
import com.landaria.echatsdk.model.UploadServiceData;
import com.landaria.echatsdk.model.WebSocketMessage;
import com.landaria.echatsdk.model.msg.local.LocalMsg;
import com.landaria.echatsdk.model.msg.local.VideoLocalMsg;
import com.landaria.echatsdk.model.msg.receive.HandshakedMsg;
import com.landaria.echatsdk.utils.EChatUtils;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.RegexUtils;
import com.landaria.echatsdk.utils.TimeUtils;
import com.landaria.echatsdk.utils.privacy.HttpUploader;
import com.landaria.echatsdk.utils.privacy.MessageConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class UploadService extends IntentService {
    /**
     * Action that onHandleIntent accepts; intents with any other action are ignored, so
     * startUpload and onHandleIntent must use this same constant.
     */
    private static final String ACTION_UPLOAD = "com.landaria.echatsdk.service.action.UPLOAD";
    /**
     * Extra key carrying the client file id from startUpload to onHandleIntent; a missing extra
     * reaches uploadByClientFileId as null.
     */
    private static final String EXTRA_CLIENT_FILEID = "com.landaria.echatsdk.CLIENT_FILEID";
    private static final long DELAY_MS = 500L;
    /**
     * Shared by every upload in the process, and this same list object is stored in the status
     * cache under "clientFileIds". Ids are appended without a duplicate check. Removal drops only
     * its first occurrence.
     */
    private static final ArrayList<String> pendingClientFileIds = new ArrayList<>();

    private static final String TAG = "EChat_UploadService";

    /**
     * The name passed to IntentService names the worker thread that runs onHandleIntent.
     */
    public UploadService() {
        super("UploadService");
    }

    /**
     * Starts this service to upload the file with the given client file id.
     * If the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startUpload(Context context, String clientFileId) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_CLIENT_FILEID, clientFileId);
        // IntentService hands delivered intents to onHandleIntent one at a time on its worker
        // thread, so uploads for several ids begin in the order they were queued.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and intents with other actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
                final String fileId = intent.getStringExtra(EXTRA_CLIENT_FILEID);
                uploadByClientFileId(fileId);
            }
        }
    }

    /**
     * Loads the messages the data source returns for this id and, for each match, resolves the
     * endpoint, builds the form fields and starts the request. Failures end things in three ways:
     * break stops the loop, return ends the method, and continue skips only the current message,
     * so later messages for the same id are tried only after a failure that continues.
     */
    private void uploadByClientFileId(final String clientFileId) {
        List<WebSocketMessage> messages = SdkConfig.getInstance().getMessageDataSource().getWebSocketMessagesBySyncInClientFileId(clientFileId);
        if (!messages.isEmpty()) {
            for (final WebSocketMessage wsMessage : messages) {
                final LocalMsg localMsg = MessageConverter.toLocalMsg(wsMessage);
                // Only messages whose converted client file id equals the requested id are
                // uploaded.
                if (localMsg.getClientFileId().equals(clientFileId)) {
                    // The upload service list is read for each message; a null list fails this
                    // message, and the break leaves any remaining messages unprocessed.
                    UploadServiceData uploadServiceData = EChatSdk.getUploadServiceData();
                    if (uploadServiceData.datas == null) {
                        LogUtils.wTag(TAG, "[uploading] upload server list is error, cancel");
                        // Failure pattern used throughout: status 3, which saveAndNotify's log
                        // calls FAILED, the token cleared and the uploading flag reset, then the
                        // message is saved and announced.
                        localMsg.sendStatus = 3;
                        localMsg.originMediaTokenMsgJson = null;
                        localMsg.isUploading = false;
                        saveAndNotify(localMsg, wsMessage);
                        break;
                    }

                    String uploadUrl;
                    String fileUploadParam;

                    JSONObject mediaTokenJson = JsonUtil.fromJson(localMsg.originMediaTokenMsgJson);

                    int uploadServiceType;
                    HandshakedMsg.FileUploadInfoBean fileUploadInfoBean;
                    try {
                        if (mediaTokenJson.has("uploadServiceType")) {
                            uploadServiceType = mediaTokenJson.getInt("uploadServiceType");
                            // The token's uploadServiceType selects the endpoint config from
                            // datas; a null result fails this message and the break stops the
                            // loop.
                            fileUploadInfoBean = uploadServiceData.datas.get(uploadServiceType);
                            if (fileUploadInfoBean == null) {
                                if (SdkConfig.isDebug())
                                    LogUtils.wTag(TAG, "[uploading] upload service is null, cancel");
                                localMsg.sendStatus = 3;
                                localMsg.originMediaTokenMsgJson = null;
                                localMsg.isUploading = false;
                                saveAndNotify(localMsg, wsMessage);
                                break;
                            } else {
                                if (SdkConfig.isDebug())
                                    LogUtils.wTag(TAG, "[uploading] upload service is " + JsonUtil.toJSON(fileUploadInfoBean));
                            }

                            // The HTTPS URL is preferred; the plain fileUploadUrl is used only
                            // when it is null or empty.
                            uploadUrl = fileUploadInfoBean.fileUploadHttpsUrl;
                            if (TextUtils.isEmpty(uploadUrl)) {
                                uploadUrl = fileUploadInfoBean.fileUploadUrl;
                            }

                            // fileUploadParam is the comma-separated field template parsed below;
                            // when it is empty, the single-file request carries only the file
                            // part.
                            fileUploadParam = fileUploadInfoBean.fileUploadParam;
                        } else {
                            // A token without uploadServiceType marks the message failed and ends
                            // the method.
                            LogUtils.wTag(TAG, "[uploading] upload params is error, cancel");
                            localMsg.sendStatus = 3;
                            localMsg.originMediaTokenMsgJson = null;
                            localMsg.isUploading = false;
                            saveAndNotify(localMsg, wsMessage);
                            return;
                        }
                    } catch (Exception e) {
                        // A null or unparsable token, or a non-integer uploadServiceType, marks
                        // this message failed and skips it.
                        localMsg.sendStatus = 3;
                        localMsg.originMediaTokenMsgJson = null;
                        localMsg.isUploading = false;
                        saveAndNotify(localMsg, wsMessage);
                        continue;
                    }

                    // fileType picks the single-file or the video upload; the outer catch turns
                    // any exception in either branch, such as a failed cast of a non-video
                    // message, into a failed status.
                    int fileType = localMsg.fileType;
                    try {
                        // every type except video (4) is uploaded as a single file
                        if (fileType != 4) {
                            Map<String, ?> map;
                            try {
                                // The token is parsed again into a map that supplies the
                                // placeholder values; if that fails, the message is skipped with
                                // its status unchanged and nothing saved.
                                map = JsonUtil.toMap(JsonUtil.fromJson(localMsg.originMediaTokenMsgJson));
                            } catch (Exception e) {
                                continue;
                            }

                            LinkedHashMap<String, Object> paramsMap;

                            final String filePath = localMsg.localFile;

                            // A missing local path or missing file fails the message and returns,
                            // so later messages for the same id are not tried.
                            if (TextUtils.isEmpty(filePath)) {
                                if (SdkConfig.isDebug())
                                    LogUtils.wTag(TAG, TAG + "[uploading] upload file local url is null, cancel ");
                                localMsg.sendStatus = 3;
                                localMsg.originMediaTokenMsgJson = null;
                                localMsg.isUploading = false;
                                saveAndNotify(localMsg, wsMessage);
                                return;
                            }

                            File uploadFile = new File(filePath);

                            if (!uploadFile.exists()) {
                                if (SdkConfig.isDebug())
                                    LogUtils.wTag(TAG, TAG + "[uploading] upload file  is not exist, cancel ");
                                localMsg.sendStatus = 3;
                                localMsg.originMediaTokenMsgJson = null;
                                localMsg.isUploading = false;
                                saveAndNotify(localMsg, wsMessage);
                                return;
                            }

                            paramsMap = new LinkedHashMap<>();

                            if (!TextUtils.isEmpty(fileUploadParam)) {
                                // Template example: "key=${token},x:filename=${f},acl=public"
                                // gives three entries, each parsed on its own.
                                List<String> stringList = Arrays.asList(RegexUtils.getSplits(fileUploadParam, ","));
                                if (!stringList.isEmpty()) {
                                    for (int i = 0; i < stringList.size(); i++) {
                                        // 匹配 key =， key
                                        List<String> macheKeys = RegexUtils.getMatches("^.+(?=\\=)", stringList.get(i));
                                        // 匹配 ${}, ${}内部的值
                                        List<String> macheValues = RegexUtils.getMatches("(?<=\\$\\{)[^\\}\\)]+", stringList.get(i));

                                        // The key pattern is greedy, so it takes everything before
                                        // the last '=' of the entry; the value pattern takes the
                                        // text after '${' up to the first '}' or ')'. For
                                        // "key=${token}" that is key "key" and value "token".
                                        String key = null;
                                        String value = null;
                                        if (!macheKeys.isEmpty()) {
                                            key = macheKeys.get(0);
                                        }

                                        if (!macheValues.isEmpty()) {
                                            value = macheValues.get(0);

                                            // {x:filename} 通过message 获取填充内容
                                            if ("x:filename".equals(key)) {
                                                // x:filename and Content-Disposition ignore the
                                                // placeholder name and are filled from the local
                                                // file name; /sdcard/a.jpg gives a.jpg and
                                                // attachment;filename=a.jpg.
                                                paramsMap.put(key, new File(filePath).getName());
                                                continue;
                                            }
                                            // {Content-Disposition} 通过message 获取填充内容
                                            if ("Content-Disposition".equals(key)) {
                                                paramsMap.put(key, "attachment;filename=" + new File(filePath).getName());
                                                continue;
                                            }
                                        } else {
                                            // An entry without a placeholder is a literal:
                                            // "acl=public" splits on '=' into acl and public, and
                                            // the second part is sent as the value.
                                            List<String> valueList = Arrays.asList(RegexUtils.getSplits(stringList.get(i), "="));
                                            if (!valueList.isEmpty() && valueList.size() >= 2) {
                                                LogUtils.iTag(TAG, "key is == " + key.equals(valueList.get(0)));
                                                LogUtils.iTag(TAG, "value is " + valueList.get(1));
                                                paramsMap.put(key, valueList.get(1));
                                                continue;
                                            }
                                        }

                                        // A placeholder is looked up as a top-level token field; a
                                        // field absent from the token leaves the key out of the
                                        // request.
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                            if (map.containsKey(value)) {
                                                paramsMap.put(key, map.get(value));
                                            }
                                        }
                                    }
                                }
                            }

                            // The file part is added after all template fields, and LinkedHashMap
                            // keeps that insertion order.
                            paramsMap.put("file", new File(filePath));

                            LogUtils.wTag(TAG, String.format(TAG + " upload url:%s, postParams:%s", uploadUrl, JsonUtil.toJSON(paramsMap)));

                            // The current status is recorded before the request, so the cache
                            // lists this id as in flight until success or failure removes it.
                            recordSendStatus(clientFileId, localMsg.sendStatus);

                            HttpUploader.getInstance(UploadService.this).upload(uploadUrl, paramsMap, new HttpUploader.UploadCallback<String>() {
                                // Callback state is per request: msg is the same object as
                                // localMsg, and the progress tracking starts at zero and the
                                // callback's creation time.
                                final LocalMsg msg = localMsg;
                                float lastProgress = 0;
                                long lastUpdateTime = TimeUtils.getNowMills();

                                @Override
                                public void onSuccess(String data) {
                                    if (SdkConfig.isDebug()) {
                                        LogUtils.wTag(TAG, "onReqSuccess DEBUG INFO:upload successful - " + data);
                                        LogUtils.dTag(TAG, "onReqSuccess DEBUG INFO:upload successful - " + msg.toString());
                                    }
                                    // optInt defaults to 0, so only a response whose errorCode is
                                    // exactly 1 yields status 2; a missing or different code
                                    // yields 3.
                                    int errorCode = JsonUtil.fromJson(data).optInt("errorCode", 0);

                                    if (errorCode == 1) {
                                        msg.sendStatus = 2;
                                    } else {
                                        msg.sendStatus = 3;
                                    }
                                    msg.isUploading = false;
                                    // Progress is set to 100 for either outcome of a completed
                                    // response.
                                    msg.progress = 100;
                                    //上传成功
                                    removeSendStatus(clientFileId);
                                    // saveAndNotify neither saves nor announces status 2, so the
                                    // stored copy keeps its earlier state; status 3 is saved and
                                    // announced.
                                    saveAndNotify(msg, wsMessage);
                                }

                                @Override
                                public void onFailure(String error) {
                                    if (SdkConfig.isDebug()) {
                                        LogUtils.iTag(TAG, "onReqFailed: " + error);
                                    }
                                    msg.isUploading = false;
                                    msg.sendStatus = 3;
                                    // A transport failure resets progress to 0; the token is not
                                    // cleared before the save, so the saved data still holds it,
                                    // though the announcement then clears it on the object.
                                    msg.progress = 0;
                                    //失败
                                    saveAndNotify(msg, wsMessage);
                                    removeSendStatus(clientFileId);
                                }

                                @Override
                                public void onProgress(long total, long currentProgress) {
                                    // File type 3 gets no intermediate progress updates; only the
                                    // final callbacks change it.
                                    if (localMsg.fileType == 3) {
                                        return;
                                    }
                                    // Progress is the percent of total as a float, and an update
                                    // needs both a gain of at least one point since the last
                                    // update and more than 200 ms since it. Example: total 2000
                                    // and current 500 give 25.0; with lastProgress 24.5 the gain
                                    // of 0.5 is dropped.
                                    float per = (float) currentProgress / (float) total * 100;

                                    long newTime = System.currentTimeMillis();
                                    float diffProgress = per - lastProgress;

                                    if (!(diffProgress >= 1) || newTime - lastUpdateTime <= 200) {
                                        return;
                                    } else {
                                        lastUpdateTime = newTime;
                                        lastProgress = per;
                                    }
                                    // Intermediate updates keep the current status, so
                                    // saveAndNotify saves them and announces them only when that
                                    // status is 1 or 3.
                                    msg.progress = (int) per;
                                    saveAndNotify(msg, wsMessage);
                                }
                            });
                        } else {
                            // Video path: the cast needs a VideoLocalMsg, and the name and paths
                            // come from its video fields, not from localFile.
                            final VideoLocalMsg videoLocalMsg = (VideoLocalMsg) localMsg;
                            String videoName = videoLocalMsg.localVideoName;
                            String videoPath = videoLocalMsg.localVideoPath;
                            final String thumbnailPath = videoLocalMsg.localThumbnailPath;

                            String mediaTokenMsgJson = videoLocalMsg.originMediaTokenMsgJson;

                            // Two field maps are filled from the same template, one for each
                            // request.
                            LinkedHashMap<String, Object> thumbParamsMap = new LinkedHashMap<>();
                            LinkedHashMap<String, Object> videoParamsMap = new LinkedHashMap<>();

                            if (!TextUtils.isEmpty(fileUploadParam)) {
                                List<String> stringList = Arrays.asList(RegexUtils.getSplits(fileUploadParam, ","));
                                if (!stringList.isEmpty()) {
                                    for (int i = 0; i < stringList.size(); i++) {
                                        // 匹配 key =， key
                                        List<String> macheKeys = RegexUtils.getMatches("^.+(?=\\=)", stringList.get(i));
                                        // 匹配 ${}, ${}内部的值
                                        List<String> macheValues = RegexUtils.getMatches("(?<=\\$\\{)[^\\}\\)]+", stringList.get(i));

                                        String key = null;
                                        String value = null;
                                        if (!macheKeys.isEmpty()) {
                                            key = macheKeys.get(0);
                                        }

                                        if (!macheValues.isEmpty()) {
                                            value = macheValues.get(0);

                                            // {x:filename} 通过message 获取填充内容
                                            if ("x:filename".equals(key)) {
                                                // Here x:filename and Content-Disposition take
                                                // localVideoName and go only into the video request.
                                                videoParamsMap.put(key, videoName);
                                                continue;
                                            }
                                            // {Content-Disposition} 通过message 获取填充内容
                                            if ("Content-Disposition".equals(key)) {
                                                videoParamsMap.put(key, "attachment;filename=" + videoName);
                                                continue;
                                            }
                                        } else {
                                            // Literal entries also go only into the video request.
                                            List<String> valueList = Arrays.asList(RegexUtils.getSplits(stringList.get(i), "="));
                                            if (!valueList.isEmpty() && valueList.size() >= 2) {
                                                LogUtils.iTag(TAG, "key is == " + key.equals(valueList.get(0)));
                                                LogUtils.iTag(TAG, "value is " + valueList.get(1));
                                                videoParamsMap.put(key, valueList.get(1));
                                                continue;
                                            }
                                        }

                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                            try {
                                                // Each placeholder reparses the raw token; a parse
                                                // or lookup exception is logged and omits only that
                                                // entry, and a null or absent field is skipped.
                                                JSONObject jsonObject = new JSONObject(mediaTokenMsgJson);
                                                if (!jsonObject.isNull(value)) {
                                                    String nameJsonStr = jsonObject.getString(value);
                                                    // The field text is parsed once more, so a string
                                                    // holding JSON array text becomes a JSONArray, while
                                                    // other text yields a non-array value.
                                                    Object nextValue = new JSONTokener(nameJsonStr).nextValue();
                                                    // A token field holding a two-element JSON array
                                                    // splits between the requests. Example:
                                                    // ["t.jpg","v.mp4"] sends key=t.jpg for the
                                                    // thumbnail, and key=v.mp4 plus x:preKey=t.jpg for
                                                    // the video. Any other array length marks the
                                                    // message failed and ends the method with no upload.
                                                    // A non-array value goes to both requests.
                                                    if (nextValue instanceof JSONArray) {
                                                        JSONArray jsonArray = ((JSONArray) nextValue);
                                                        if (jsonArray.length() == 2) {
                                                            thumbParamsMap.put(key, jsonArray.get(0));
                                                            videoParamsMap.put("x:preKey", jsonArray.get(0));
                                                            videoParamsMap.put(key, jsonArray.get(1));
                                                        } else {
                                                            if (SdkConfig.isDebug())
                                                                LogUtils.wTag(TAG, "[uploading] params is lack, canccel");
                                                            localMsg.sendStatus = 3;
                                                            localMsg.originMediaTokenMsgJson = null;
                                                            localMsg.isUploading = false;
                                                            saveAndNotify(localMsg, wsMessage);
                                                            return;
                                                        }
                                                    } else {
                                                        thumbParamsMap.put(key, jsonObject.getString(value));
                                                        videoParamsMap.put(key, jsonObject.getString(value));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e(TAG, e);
                                            }
                                        }
                                    }
                                }
                            }

                            // Paths accepted by isContent are passed as a Uri, those accepted by
                            // isFile as a File of the Uri's path, and all others as a File of the
                            // raw string; the video path below follows the same rule.
                            if (EChatUtils.isContent(thumbnailPath)) {
                                thumbParamsMap.put("file", Uri.parse(thumbnailPath));
                            } else if (EChatUtils.isFile(thumbnailPath)) {
                                thumbParamsMap.put("file", new File(Uri.parse(thumbnailPath).getPath()));
                            } else {
                                thumbParamsMap.put("file", new File(thumbnailPath));
                            }

                            if (EChatUtils.isContent(videoPath)) {
                                videoParamsMap.put("file", Uri.parse(videoPath));
                            } else if (EChatUtils.isFile(videoPath)) {
                                videoParamsMap.put("file", new File(Uri.parse(videoPath).getPath()));
                            } else {
                                videoParamsMap.put("file", new File(videoPath));
                            }

                            LogUtils.wTag(TAG, String.format(TAG + " upload url:%s, thumbnail postParams:%s", uploadUrl, JsonUtil.toJSON(thumbParamsMap)));
                            LogUtils.wTag(TAG, String.format(TAG + " upload url:%s, videoParamsMap postParams:%s", uploadUrl, JsonUtil.toJSON(thumbParamsMap)));

                            // Service type 2 sends no separate thumbnail request. For other types
                            // the thumbnail callbacks only log, so their result never affects the
                            // message status, and nothing here waits for them before the video
                            // request starts.
                            if (uploadServiceType != 2) {
                                HttpUploader.getInstance(getApplicationContext()).setTag(this).upload(uploadUrl, thumbParamsMap, new HttpUploader.UploadCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        if (SdkConfig.isDebug())
                                            LogUtils.iTag(TAG, "onReqSuccess DEBUG INFO:upload video thumbnail successful - " + data);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        if (SdkConfig.isDebug())
                                            LogUtils.iTag(TAG, "onReqSuccess DEBUG INFO:upload video thumbnail fail - " + error);
                                    }

                                    @Override
                                    public void onProgress(long total, long current) {
                                    }
                                });
                            }

                            final LocalMsg videoSendMsg = localMsg;
                            // The video's id enters the status cache only after the thumbnail
                            // request has been issued.
                            recordSendStatus(clientFileId, videoSendMsg.sendStatus);

                            HttpUploader.getInstance(getApplicationContext()).setTag(this).upload(uploadUrl, videoParamsMap, new HttpUploader.UploadCallback<String>() {
                                final LocalMsg msg = videoSendMsg;
                                float lastProgress = 0;
                                long lastUpdateTime = System.currentTimeMillis();

                                @Override
                                public void onProgress(long total, long currentProgress) {
                                    float per = (float) currentProgress / (float) total * 100;
                                    int perInt = (int) per;

                                    // Integer percents 10, 50 and 90 always publish, with no time
                                    // or gain check, so every callback that lands between 10.0 and
                                    // 10.99 saves again. Any other percent needs at least 300 ms
                                    // since the last check, and the timer restarts even when a
                                    // gain of one point or less is dropped.
                                    if (perInt == 10 || perInt == 50 || perInt == 90) {
                                        lastProgress = per;
                                        msg.progress = (int) per;
                                        saveAndNotify(msg, wsMessage);
                                    } else {
                                        if (System.currentTimeMillis() - lastUpdateTime >= 300) {
                                            lastUpdateTime = System.currentTimeMillis();
                                            float diffProgress = per - lastProgress;
                                            if (diffProgress <= 1) {
                                                System.out.println("diffProgress < 1%");
                                            } else {
                                                lastProgress = per;
                                                msg.progress = (int) per;
                                                saveAndNotify(msg, wsMessage);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(String data) {
                                    if (SdkConfig.isDebug()) {
                                        LogUtils.wTag(TAG, "onReqSuccess DEBUG INFO:upload successful - " + data);
                                        LogUtils.dTag(TAG, "onReqSuccess DEBUG INFO:upload successful - " + msg.toString());
                                    }
                                    // As in the single-file upload, only errorCode 1 yields status
                                    // 2.
                                    int errorCode = JsonUtil.fromJson(data).optInt("errorCode", 0);

                                    if (errorCode == 1) {
                                        msg.sendStatus = 2;
                                    } else {
                                        msg.sendStatus = 3;
                                    }
                                    msg.isUploading = false;
                                    msg.progress = 100;

                                    //上传成功
                                    removeSendStatus(clientFileId);
                                    saveAndNotify(msg, wsMessage);
                                }

                                @Override
                                public void onFailure(String error) {
                                    if (SdkConfig.isDebug()) {
                                        LogUtils.iTag(TAG, "onReqFailed: " + error);
                                    }
                                    msg.isUploading = false;
                                    msg.sendStatus = 3;
                                    msg.progress = 0;

                                    //失败
                                    saveAndNotify(msg, wsMessage);
                                    // Failure saves first and then clears the cache entry, the
                                    // reverse of the order on success.
                                    removeSendStatus(clientFileId);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while building or starting either upload fails this
                        // message, and the loop goes on to the next one.
                        localMsg.sendStatus = 3;
                        localMsg.originMediaTokenMsgJson = null;
                        localMsg.isUploading = false;
                        saveAndNotify(localMsg, wsMessage);
                        continue;
                    }
                }
            }
        }
    }


    /**
     * Writes the message JSON into its WebSocketMessage and, depending on status, saves it and
     * posts an event. Statuses 2, 3 and 4 refresh the message time; status 2 stops before saving
     * or posting; statuses 1 and 3 are also announced as uploadProgress.
     */
    private void saveAndNotify(LocalMsg localMsg, WebSocketMessage webSocketMessage) {
        final LocalMsg msg = localMsg;
        // Serialization happens first, so the stored data still holds any token that the
        // announcement below clears.
        webSocketMessage.setData(JsonUtil.toJSON(localMsg));
        if (msg.sendStatus == 3
                || msg.sendStatus == 4
                || msg.sendStatus == 2) {
            webSocketMessage.setTime(TimeUtils.getNowMills());
        }

        if (msg.sendStatus == 2) {
            LogUtils.iTag(TAG, "get errcode = 1, not to save db" + JsonUtil.toJSON(msg));
            return;
        }
        // Every status that reaches this point is saved; the save callback ignores the returned
        // id.
        if (msg.sendStatus != 1 || msg.sendStatus != 2) {
            SdkConfig.getInstance().getMessageDataSource().save(webSocketMessage, new WebSocketMessageDataSource.GetMessageIdCallback() {
                @Override
                public void onLoaded(Long messageId) {
                }
            });
        }

        if (msg.sendStatus == 3 || msg.sendStatus == 1) {
            LogUtils.iTag(TAG, "SendStatus.FAILED/SENDING notify ui");
            // Clearing changes the caller's message object, so the posted JSON and any later save
            // of that same object carry no token.
            msg.originMediaTokenMsgJson = null;
            MessageConverter.postEvent("uploadProgress", JsonUtil.toJSON(msg));
        }
    }

    /**
     * Stores the status under the id, appends the id to the shared list, and puts that list under
     * the cache's "clientFileIds" key.
     */
    private void recordSendStatus(String clientFileId, Integer sendStatus) {
        SdkConfig.getInstance().getUploadStatusCache().put(clientFileId, sendStatus);
        ArrayList<String> cur = pendingClientFileIds;
        cur.add(clientFileId);
        SdkConfig.getInstance().getUploadStatusCache().put("clientFileIds", cur);
    }

    /**
     * ArrayList.remove(Object) matches with equals; for [a, b, a], removing a leaves [b, a], so
     * the id stays listed while an earlier entry for it remains.
     */
    private void removeSendStatus(String clientFileId) {
        SdkConfig.getInstance().getUploadStatusCache().remove(clientFileId);
        ArrayList<String> cur = pendingClientFileIds;
        cur.remove(clientFileId);
        SdkConfig.getInstance().getUploadStatusCache().put("clientFileIds", cur);
    }
}
