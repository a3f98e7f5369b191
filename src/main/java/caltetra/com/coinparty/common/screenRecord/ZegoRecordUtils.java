/*
 * Captures periodic snapshots of a Zego stream into a per-record cache folder, zips the folder and
 * uploads the archive to Alibaba OSS. startRecord creates the folder and arms a Handler loop that
 * saves one JPEG per TIME_CORP_PIC ms, up to COUNT_CORP_MAX. stopAnUpLoadGIF ends the loop and
 * starts a ZipThread, which zips the folder and calls upload. upload makes sure a dated OSS folder
 * exists, then sends the zip; on success the local zip and folder are removed. Uploads use mOSS,
 * which initOSS builds on a background thread; upload builds it itself when that has not happened.
 */
package caltetra.com.coinparty.common.screenRecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;

import java.io.File;
import java.util.HashMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.BitmapUtil;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.view.BasePlayerLayout;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.utils.ZegoLiveUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 连拍截图录屏
 */

public class ZegoRecordUtils {

    private static final String TAG = "ZegoRecordUtils";
    public static final String TAG_VIDEO = "GR";
    /**
     * Milliseconds between snapshots. Combined with COUNT_CORP_MAX, capture lasts about 40 s after
     * the first 500 ms delay.
     */
    public static final int TIME_CORP_PIC = 1000;
    public static final int COUNT_CORP_MAX = 40;
    private static final int MSG_TAKE_PHOTO = 0x10;
    /**
     * Suffix used both for the local zip file and for the OSS object name.
     */
    public static final String FILE_TYPE = ".zip";
    private OSS mOSS;
    private boolean isPlaying = false;
    private String mCurrentStreamId;
    private String mCurrentRecordId;
    private String cacheDir;
    private String mVideoDir;
    private Context mContext;
    /**
     * Counts completed snapshots. It is raised in the snapshot callback and gives both the file
     * name (1.jpg, 2.jpg, …) and the cap check. Shots still in flight are not counted.
     */
    private int count = 0;

    /**
     * The context argument is ignored; the application instance is used instead. initOSS(true)
     * wipes the whole cache folder, including RecordUtils' snapshot folders, before building the
     * client.
     */
    public ZegoRecordUtils(Context context, String streamId) {
        mContext = ApplicationEntrance.getInstance();
        this.mCurrentStreamId = streamId;
        this.cacheDir = RecordUtils.getCacheDir();
        initOSS(true);
    }

    /**
     * Leaves mOSS null and the stream id unset. appStartCheck builds the client lazily, and
     * setCurrentStreamId supplies the stream.
     */
    public ZegoRecordUtils(Context context) {
        mContext = ApplicationEntrance.getInstance();
        this.cacheDir = RecordUtils.getCacheDir();
    }

    public void setCurrentStreamId(String currentStreamId) {
        this.mCurrentStreamId = currentStreamId;
    }

    /**
     * 初始化OSS
     */
    private void initOSS(boolean bIsFirst) {
        if (bIsFirst) {
            // 先清空缓存目录
            FileUtil.deleteFolderFile(new File(cacheDir));
        }
        // Fetching credentials and building the client run off the caller's thread; mOSS stays
        // null until this run finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ensureOSS();
            }
        }).start();
    }

    private synchronized OSS ensureOSS() {
        if (mOSS == null) {
            OSSCredentialProvider ossCredentialProvider = UserServerAPI.ossProviderToken(mContext);
            ClientConfiguration conf = new ClientConfiguration();
            // Client settings: 15000 ms connect and socket timeouts, at most 5 concurrent
            // requests and 2 retries per failed request.
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            mOSS = new OSSClient(mContext, OSSUploadUtils.endpoint(conf), ossCredentialProvider, conf);
        }
        return mOSS;
    }

    public void getCurrentBitmap(Handler.Callback callback) {
        if (!StringUtil.isEmpty(mCurrentStreamId))
            ZegoLiveUtils.getZegoLiveRoom().takeSnapshotOfStream(mCurrentStreamId, new IZegoSnapshotCompletionCallback() {
                @Override
                public void onZegoSnapshotCompletion(Bitmap bitmap) {
                    if (bitmap != null && callback != null) {
                        Message message = new Message();
                        message.obj = bitmap;
                        callback.handleMessage(message);
                    }
                }
            });
    }

    /**
     * 开始录制
     */
    public void startRecord(String recordId) {
        if (StringUtil.isEmpty(recordId)) {
            return;
        }
        // The count is reset and the record id set before the stream check. A later stop with no
        // stream therefore still targets this id.
        count = 0;
        // Example: record id "ab12345" and user id "7" give "ab12345_7", stored in the folder
        // cacheDir/ab12345_7.
        this.mCurrentRecordId = recordId + "_" + UserUtils.getUserId(mContext);

        if (StringUtil.isEmpty(mCurrentStreamId)) {
            return;
        }
        File fileNormalCache = new File(cacheDir);
        File tempFile = new File(cacheDir + File.separator + mCurrentRecordId);
        if (!fileNormalCache.exists())
            fileNormalCache.mkdir();
        if (!tempFile.exists())
            tempFile.mkdir();

        isPlaying = true;
        // Removing pending messages first keeps a second startRecord from running two loops at
        // once.
        myHandler.removeMessages(MSG_TAKE_PHOTO);
        myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, 500);
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TAKE_PHOTO:
                    if (isPlaying && count < COUNT_CORP_MAX && !StringUtil.isEmpty(mCurrentRecordId)) {
                        ZegoLiveUtils.getZegoLiveRoom().takeSnapshotOfStream(mCurrentStreamId, new IZegoSnapshotCompletionCallback() {
                            @Override
                            public void onZegoSnapshotCompletion(Bitmap bitmap) {
                                // The name is built when the callback fires, from completed shots:
                                // the third finished shot becomes 3.jpg.
                                String imgPath = cacheDir + File.separator + mCurrentRecordId + File.separator + (count + 1) + ".jpg";
                                count++;
                                BitmapUtil.compressSize(bitmap, imgPath, 440, 10);
                            }
                        });
                        myHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, TIME_CORP_PIC);
                    }
                    break;
            }
        }
    };


    /**
     * 停止录制并压缩上传
     */
    public void stopAnUpLoadGIF() {
        // Clearing isPlaying and the queued message stops the loop; a snapshot already requested
        // may still write its file.
        isPlaying = false;
        myHandler.removeMessages(MSG_TAKE_PHOTO);
        if (StringUtil.isEmpty(mCurrentRecordId)) {
            // A generated id has no folder behind it, so ZipThread does nothing for it.
            mCurrentRecordId = Constans.TEMP_RECORDID + "_" + System.currentTimeMillis();
        }
        new ZipThread(mCurrentRecordId).start();
    }

    /**
     * 将压缩好的文件上传到OSS
     *
     * @param videoPath 压缩文件路径
     */
    private void upload(String recordId, String videoPath) {
        try {
            // The record id must contain "_", and the part before the first "_" must be longer
            // than two characters. The characters after its first two are read as epoch
            // milliseconds to choose the yyyyMMdd folder. Example: "ab12345_7" gives ssID
            // "ab12345", then 12345 ms, then UPLOAD_DIR + formatted day + "/".
            if (StringUtil.isEmpty(recordId) || !recordId.contains("_")) {
                return;
            }

            String ssID = recordId.split("_")[0];
            if (ssID.length() <= 2) {
                return;
            }
            long currentTime = NumberUtils.getLongValue(ssID.substring(2));

            mVideoDir = Constans.UPLOAD_DIR + DateUtils.getDateToString(currentTime, "yyyyMMdd") + "/";
            ensureOSS();
            Log.v(TAG, "upload =========" + " videoDir: " + mVideoDir + "  videoDirExist: " + mOSS.doesObjectExist(Constans.BUCKET_NAME, mVideoDir));
            //目录存在直接上传文件
            if (mOSS.doesObjectExist(Constans.BUCKET_NAME, mVideoDir)) {
                // The folder exists, so the zip goes directly to folder + record id + ".zip".
                String objectName = mVideoDir + recordId + ZegoRecordUtils.FILE_TYPE;
                uploadVideo(recordId, objectName, videoPath, false);
            } else { //目录不存在，则需要创建 目录
                // The folder is created by uploading the zip under the folder key itself. That
                // upload's onSuccess calls upload again, which now finds the folder and sends the
                // real object.
                uploadVideo(recordId, mVideoDir, videoPath, true);
            }

        } catch (Exception e) {
            // Any failure ends this attempt and leaves the local zip and folder in place.
            e.printStackTrace();
        }
    }

    @SuppressLint("LogNotTimber")
    private void uploadVideo(String recordId, String objectName, String videoPath, final boolean isVideoDirUpload) {

        Log.v(TAG, "uploadVideo start =========" + " " + (isVideoDirUpload ? "上传目录" : "上传视频"));

        final long upload_start = System.currentTimeMillis();

        String bucket = Constans.BUCKET_NAME;

        PutObjectRequest put = new PutObjectRequest(bucket, objectName, videoPath);

        // 文件的CRC-64校验，防止文件在传输过程中损坏。
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // Only the real archive upload carries callback parameters, which pass the object name as
        // replayUrl. The folder-creating upload has none.
        if (!isVideoDirUpload) {

            // 传递的自定义参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", Constans.OSS_CALLBACK + "?replayUrl=" + objectName);
                    put("callbackBody", "{}");
                }

            });
        }

        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Example: 512 of 2048 bytes gives 25.
                int progress = (int) (100 * currentSize / totalSize);
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize + "  上传进度: " + progress + "%");
            }

        });

        // The call returns at once; the result arrives later in onSuccess or onFailure.
        mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.v(TAG, "upload success =========" + "   cost: " + (System.currentTimeMillis() - upload_start) / 1000.0f + "s");
                // A folder upload continues into the real upload. A real upload removes the zip
                // and the record folder, so appStartCheck will not send it again.
                if (isVideoDirUpload) {
                    upload(recordId, videoPath);
                } else {
                    File file = new File(videoPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    FileUtil.deleteFolderFile(new File(cacheDir + File.separator + recordId), true);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                String info = "";
                // If both exceptions are present, the service exception's text replaces the client
                // one. The failure is reported through SystemAPI.uploadLog, and the local files
                // stay.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    info = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    info = serviceException.toString();
                }
                Log.v(TAG, "upload error =========  " + info);

                SystemAPI.uploadLog(mContext, 7, "",
                        DateUtils.getDateToString(System.currentTimeMillis(), Constans.TIME_REGEX_ALL),
                        "", info);
            }

        });

    }

    /**
     * 检查缓存中未上传的录制目录并重新压缩上传
     */
    public void appStartCheck() {
        // Scans cacheDir for non-empty directories whose names start with TAG_VIDEO, which are
        // left over from earlier sessions. Their .jpg files are deleted, and the folder with its
        // remaining files is zipped and uploaded by a ZipThread.
        File file = new File(cacheDir);
        if (file.exists() && file.listFiles() != null && file.listFiles().length > 0) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; ++i) {
                File f = files[i];
                if (f.getName().startsWith(ZegoRecordUtils.TAG_VIDEO) && f.isDirectory() && f.listFiles().length > 0) {
                    String id = f.getName();
                    FileUtil.deleteFolderSpFile(f, ".jpg"); // 只删除.jpg，其余格式不删除
                    Log.e(TAG, "appStartCheck===mCurrentId===" + id);
                    if (mOSS == null) {
                        // Passing false keeps the folders about to be re-uploaded from being
                        // wiped.
                        initOSS(false); // 不清空缓存目录
                    }
                    new ZipThread(id).start();
                }
            }
        }
    }

    /**
     * @param index -1 存入fix目录，其余存入record目录
     */
    public void pathGetCurrentPic(final long index, final BasePlayerLayout.GetCurrentSnapShotCallBack callback) {
        // The snapshot is saved on an IO thread as userId_millis, in the fix folder for -1 and the
        // record folder otherwise. The code then polls up to 5 × 100 ms for the file count to
        // change. For index >= 0 it trims the oldest file once there are more than three, parsing
        // names with the "_" rule, and polls again for the count to drop. The callback runs on the
        // main thread; an error ends silently without calling it.
        if (!StringUtil.isEmpty(mCurrentStreamId)) {
            ZegoLiveUtils.getZegoLiveRoom().takeSnapshotOfStream(mCurrentStreamId, new IZegoSnapshotCompletionCallback() {
                @Override
                public void onZegoSnapshotCompletion(final Bitmap bitmap) {
                    if (bitmap != null && callback != null) {
                        Observable.just("")
                                .subscribeOn(Schedulers.io())//IO线程加载数据
                                .map(new Func1<String, String>() {
                                    @Override
                                    public String call(String s) {
                                        String savePath = RecordUtils.getSavePath(index);
                                        FileUtil.saveBitmapInCache(mContext, UserUtils.getUserId(mContext) + "_" + System.currentTimeMillis(), bitmap, savePath + File.separator);
                                        File latestFile = new File(savePath);
                                        int beforeCount = RecordUtils.getFileChildSize(latestFile);//得到储存前数量
                                        // 等待文件数量变化，最多5次
                                        for (int checkCount = 0; checkCount < 5 && RecordUtils.getFileChildSize(latestFile) == beforeCount; checkCount++) {
                                            try {
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (index >= 0) {
                                            beforeCount = RecordUtils.getFileChildSize(latestFile);//得到删除前数量
                                            if (RecordUtils.checkDeleteOldRecord(latestFile, false)) {
                                                for (int checkCount = 0; checkCount < 5 && RecordUtils.getFileChildSize(latestFile) == beforeCount; checkCount++) {
                                                    try {
                                                        Thread.sleep(100);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                        return "";
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())//UI线程展示
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String string) {
                                        callback.getCurrentSnapShot();
                                    }
                                });
                    }
                }
            });
        }

    }

    public OSS getOSS() {
        return mOSS;
    }

    class ZipThread extends Thread {
        String myCurrentId;

        public ZipThread(String id) {
            myCurrentId = id;
        }

        @Override
        public void run() {
            // Zips cacheDir/id into cacheDir/id.zip and uploads on this same thread, so the
            // blocking doesObjectExist check stays off the main thread. A missing folder means
            // nothing happens.
            File dirFile = new File(cacheDir + File.separator + myCurrentId);

            if (dirFile.exists() && dirFile.isDirectory()) {
                String zipFilePath = cacheDir + File.separator + myCurrentId + ZegoRecordUtils.FILE_TYPE;
                File zipFile = new File(zipFilePath);
                try {

                    FileUtil.zipFolder(dirFile.getAbsolutePath(), zipFile.getAbsolutePath());

                    // 上传到OSS
                    upload(myCurrentId, zipFile.getPath());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
