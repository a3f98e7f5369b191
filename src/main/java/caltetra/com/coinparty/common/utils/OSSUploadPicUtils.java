/*
 * One shared instance keeps the game set by setRecorderId, which has to run before an upload is
 * asked for, since without a record id no snapshot is taken. upLoadDevilImg asks the live-room SDK
 * for a frame of the stream. upload writes that frame under the disk cache, puts it into the
 * bucket asynchronously with a server callback, and deletes the local copy when the put succeeds.
 * Each outcome the code handles ends in done, which hands the optional callback to the main
 * thread.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;

/**
 * Settlement pictures of the arcade rooms (magic ball, gem): when a game ends, a snapshot of the
 * room's stream is uploaded to OSS for the current record, and the server is told through the
 * upload's callback (Constans.OSS_CALLBACK_DEVIL_PIC).
 */
public class OSSUploadPicUtils {

    private static final String TAG = "OSSUploadPicUtils";

    private static OSSUploadPicUtils sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OSS mOSS;
    private String mRecordId;
    private String mUserId;
    private int mGameType;

    private OSSUploadPicUtils(Context context) {
        // Only the application context is kept, so the long-lived instance does not hold on to an
        // activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that racing first calls build one instance; the context passed matters only
     * on the first call.
     */
    public static synchronized OSSUploadPicUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OSSUploadPicUtils(context);
        }
        return sInstance;
    }

    /**
     * The game now played: its record id, the player and the game type (8 magic ball, 9 gem).
     */
    public void setRecorderId(String recordId, String userId, int gameType) {
        mRecordId = recordId;
        mUserId = userId;
        mGameType = gameType;
    }

    public void upLoadDevilImg(String streamId) {
        upLoadDevilImg(streamId, null);
    }

    /**
     * Snapshots the stream and uploads it for the current record; the callback runs on the main
     * thread once the upload ended either way, or at once when there is no record or no frame.
     */
    public void upLoadDevilImg(String streamId, final Handler.Callback callback) {
        // The record id is copied now, so a later setRecorderId cannot change which record this
        // snapshot is filed under. The user id and game type are read from the fields when the
        // upload builds its callback.
        final String recordId = mRecordId;
        if (StringUtil.isEmpty(recordId) || StringUtil.isEmpty(streamId)) {
            done(callback);
            return;
        }
        boolean taking = ZegoLiveUtils.getZegoLiveRoom().takeSnapshotOfStream(streamId, new IZegoSnapshotCompletionCallback() {
            @Override
            public void onZegoSnapshotCompletion(Bitmap bitmap) {
                if (bitmap == null) {
                    done(callback);
                } else {
                    upload(recordId, bitmap, callback);
                }
            }
        });
        // A false return is taken as no frame coming, so the caller is answered at once.
        if (!taking) {
            done(callback);
        }
    }

    private void upload(String recordId, Bitmap bitmap, final Handler.Callback callback) {
        // The name comes from the record id alone, e.g. record R100 gives R100.jpg under the check
        // folder, so a second upload for the same record uses the same object key.
        String fileName = recordId + ".jpg";
        final String path = FileUtils.getDiskCacheDir(mContext) + File.separator + fileName;
        BitmapUtil.compressSize(bitmap, path, bitmap.getWidth(), 200);
        final String objectKey = Constans.UPLOAD_PIC_CHECK_DIR + fileName;
        PutObjectRequest put = new PutObjectRequest(Constans.BUCKET_NAME, objectKey, path);
        String callbackUrl = Constans.OSS_CALLBACK_DEVIL_PIC;
        // When serverOverride gives a server S, the BASE_URL prefix of the callback URL becomes S
        // + "/". This sends the callback to the same server that OSSUploadUtils.endpoint makes the
        // upload target.
        String server = HttpFactory.serverOverride();
        if (server != null) {
            callbackUrl = callbackUrl.replace(Constans.BASE_URL, server + "/");
        }
        Map<String, String> callbackParam = new HashMap<>();
        // The server learns the record, player, game type and object key from this query string;
        // the callback body is an empty JSON object.
        callbackParam.put("callbackUrl", callbackUrl + "?recordId=" + recordId + "&userId=" + mUserId
                + "&gameType=" + mGameType + "&imgUrl=" + objectKey);
        callbackParam.put("callbackBody", "{}");
        put.setCallbackParam(callbackParam);
        // The client is built on the first upload and reused after that.
        if (mOSS == null) {
            mOSS = OSSUploadUtils.createClient(mContext);
        }
        mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                new File(path).delete();
                done(callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "upload failed " + objectKey + " " + (serviceException != null ? serviceException : clientException));
                done(callback);
            }
        });
    }

    /**
     * Posting to the main looper gives callers one thread, whether done runs on the caller's
     * thread, in the snapshot callback or on the OSS worker; a null callback posts nothing.
     */
    private void done(final Handler.Callback callback) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(Message.obtain());
            }
        });
    }
}
