package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

/**
 * Uploads files into one folder of the app's OSS bucket (Constans.BUCKET_NAME) with the Alibaba
 * OSS SDK, signed with the STS token the server hands out. With the coinparty.server setting the
 * uploads go to that server instead of the code's OSS endpoint.
 */
public class OSSUploadUtils {

    private static final String TAG = "OSSUploadUtils";

    public interface UploadCallBack {
        void uploadSuccess(String httpUrl);

        void uploadFailed();
    }

    private final OSS mOSS;
    private final String mDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param dir the bucket folder, ending with "/", e.g. Constans.REPAIR_DIR
     */
    public OSSUploadUtils(Context context, String dir) {
        mDir = dir == null ? "" : dir;
        mOSS = createClient(context);
    }

    static OSS createClient(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000);
        conf.setSocketTimeout(15000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(context.getApplicationContext(), endpoint(conf),
                UserServerAPI.ossProviderToken(context), conf);
    }

    /** The endpoint of every OSS client: the coinparty.server setting's host when it is set, else the code's. */
    public static String endpoint(ClientConfiguration conf) {
        String server = HttpFactory.serverOverride();
        if (server != null) {
            // A plain host: the bucket goes in the path, not in a bucket sub-domain.
            conf.setPathStyleAccessEnable(true);
        }
        return server != null ? server : Constans.OSS_ENDPOINT;
    }

    /**
     * Uploads the file as dir + time + "_" + name + its extension and reports the object's URL,
     * on the main thread.
     */
    public void uploadVideo(String localPath, String name, final UploadCallBack callBack) {
        String fileName = new File(localPath).getName();
        int dot = fileName.lastIndexOf('.');
        String extension = dot >= 0 ? fileName.substring(dot) : "";
        final String objectKey = mDir + System.currentTimeMillis() + "_" + name + extension;
        mOSS.asyncPutObject(new PutObjectRequest(Constans.BUCKET_NAME, objectKey, localPath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        final String url = mOSS.presignPublicObjectURL(Constans.BUCKET_NAME, objectKey);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.uploadSuccess(url);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        Log.e(TAG, "upload failed " + objectKey + " " + (serviceException != null ? serviceException : clientException));
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.uploadFailed();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Uploads a log zip as dir + name. Once it is up the zip is deleted, and with isUploadDel the
     * folder it was made from (its path without ".zip") as well. isContainCurFile tells whether
     * the zip holds the current day's log; the zip was made before, so it changes nothing here.
     */
    public void upload(final String localPath, String name, final boolean isUploadDel, boolean isContainCurFile) {
        final String objectKey = mDir + name;
        mOSS.asyncPutObject(new PutObjectRequest(Constans.BUCKET_NAME, objectKey, localPath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        new File(localPath).delete();
                        if (isUploadDel && localPath.endsWith(".zip")) {
                            FileUtils.deleteFile(new File(localPath.substring(0, localPath.length() - 4)), true);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        Log.e(TAG, "upload failed " + objectKey + " " + (serviceException != null ? serviceException : clientException));
                    }
                });
    }
}
