/*
 * Downloads an update APK through the system DownloadManager, reports its progress and then
 * launches the package installer. A single shared instance registers a ContentObserver on the
 * downloads provider and a receiver for download-complete broadcasts. The owner pairs onPause with
 * resume to stop and restart that listening. downloadApk enqueues the request and records its id
 * in mReqId. Each provider change re-queries that id and passes downloaded and total bytes to the
 * OnUpdateListener. The completion broadcast records the finished id, and installation only goes
 * ahead when it equals mReqId; on Android O and later, missing install permission is first
 * requested through AndroidOPermissionActivity.
 */
package caltetra.com.coinparty.modular.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;

public class AppUpdateManager {
    private static final String TAG = "AppUpdateManager";
    /**
     * Created once, holding the Context of the first getInstance call; contexts passed later are
     * ignored.
     */
    private static AppUpdateManager updateManager;
    private long mCompleteDownLoadId;
    /**
     * -1 means nothing has been enqueued yet. mCompleteDownLoadId starts at 0, so the two ids
     * cannot match until a completion broadcast arrives.
     */
    private long mReqId = -1;
    /**
     * Observed with notifyForDescendants set to true, so changes to individual download rows under
     * this URI also reach the observer.
     */
    private String mURl = "content://downloads/my_downloads";
    private OnUpdateListener mUpdateListener;
    private String mAppVersion;
    private String mAppName;

    private DownloadManager    mDownloadManager;
    private DownloadChangeObserver mDownLoadChangeObserver;
    private DownloadReceiver       mDownloadReceiver;
    private Context               context;
    /**
     * Keeps the observer and receiver from being registered twice; onPause clears it and
     * registerObservable sets it.
     */
    private boolean               mRegistered;

    private AppUpdateManager(Context context) {
        this.context = context;
        mAppName = context.getString(R.string.app_name);
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // new Handler() binds to the looper of the thread that builds the manager, so onChange and
        // the progress listener run on that thread.
        mDownLoadChangeObserver = new DownloadChangeObserver(new Handler());
        mDownloadReceiver = new DownloadReceiver();
        // Listening starts right away, so a first onPause has registrations to undo.
        registerObservable();
    }

    public static AppUpdateManager getInstance(Context context) {
        if (updateManager == null) {
            updateManager = new AppUpdateManager(context);
        }
        return updateManager;
    }

    /**
     * 清理已下载的apk文件
     */
    public void updateManagerInit() {
        // Removes every file ending in .apk from the app's external Downloads directory, not only
        // the file for one version.
        deleteDownApkFile();
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    /* 生命周期 */

    /**
     * activity resume时继续监听下载状态
     */
    public void resume() {
        registerObservable();
    }

    /* 供外部调用方法 */

    /**
     * 注册下载状态监听
     */
    public void registerObservable() {
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        context.getContentResolver()
                .registerContentObserver(Uri.parse(mURl), true, mDownLoadChangeObserver);
        context.registerReceiver(mDownloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void deleteDownApkFile() {
        if (null != context) {
            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            FileUtil.deleteFolderSuffixFile(file, ".apk");
        }
    }

    public void onPause() {
        if (null != context) {
            // The flag is cleared before unregistering, so a later resume registers again even if
            // one of the unregister calls throws.
            mRegistered = false;
            try {
                context.getContentResolver().unregisterContentObserver(mDownLoadChangeObserver);
                context.unregisterReceiver(mDownloadReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 如果有下载任务，取消下载
     */
    public void cancel() {
        // Removes the enqueued download; mReqId keeps its old value afterwards.
        if (mReqId != -1 && mDownloadManager != null) {
            mDownloadManager.remove(mReqId);
        }
    }

    /**
     * 是否支持下载管理器
     */
    public boolean isDownloadManagerAvailable(Context context) {
        try {
            // Reads the enabled state of the downloads provider package. DEFAULT or ENABLED gives
            // true, and any exception, such as the package being absent, falls through to false.
            int state = context.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 下载APK方法
     */
    public void downloadApk(String url, String title, String description, String appVersion) {
        //判断系统下载管理器是否可用
        if (!isDownloadManagerAvailable(context)) {
            Toaster.toast(R.string.download_manager_fail);
            return;
        }
        // Stored because installApk rebuilds the file name from mAppName and this version on
        // Android N and later.
        mAppVersion = appVersion;
        // With app name "Foo" and version "1.2" the target is Foo_1.2.apk. A leftover file with
        // that name is deleted so the new download takes the same path that installApk rebuilds.
        File downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                mAppName + "_" + appVersion + ".apk");
        if (downloadFile.exists()) {
            downloadFile.delete();
        }
        // 创建下载请求
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        down.setTitle(title);
        down.setDescription(description);
        // 设置通知栏是否显示下载的通知信息
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载的文件路径
        down.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                mAppName + "_" + appVersion + ".apk");
        //设置下载文件的MIME类型
        down.setMimeType("application/vnd.android.package-archive");
        // 将下载请求放入队列
        mReqId = mDownloadManager.enqueue(down);
    }

    /* 获取下载状态 */

    /**
     * 更新View
     */
    private void updateView() {
        // The values stay zero when no row matches mReqId, so the listener then receives update(0,
        // 0).
        int[] bytesAndStatus = new int[] { 0, 0, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mReqId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (mUpdateListener != null) {
            mUpdateListener.update(bytesAndStatus[0], bytesAndStatus[1]);
        }
        Log.i(TAG, "下载进度：" + bytesAndStatus[0] + "/" + bytesAndStatus[1]);
    }

    /* 弹出安装 */

    /**
     * 广播监听下载完成
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Below Android O no per-app install permission exists, so installation starts
            // immediately.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                installApk(context, intent);
                return;
            }
            if (context.getPackageManager().canRequestPackageInstalls()) {
                installApk(context, intent);
            } else {
                // The listener is kept in a static field of the activity launched below. On
                // success it re-runs installApk with this broadcast's intent, so the completed id
                // is still checked.
                AndroidOPermissionActivity.sListener =
                        new AndroidOInstallPermissionListener() {

                            @Override
                            public void permissionSuccess() {
                                installApk(context, intent);
                            }

                            @Override
                            public void permissionFail() {
                                Toaster.toast("授权失败，无法安装应用!");
                            }
                        };
                Intent intent1 = new Intent(context, AndroidOPermissionActivity.class);
                // A receiver's Context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }

    /**
     * 利用ContentObserver实现下载进度的主动更新显示，观察下载数据库的变化
     */
    class DownloadChangeObserver extends ContentObserver {
        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Any change to any download row triggers a fresh query for mReqId, so progress
            // updates can arrive often.
            updateView();
        }
    }

    private void installApk(Context context, Intent intent) {
        // -1 when the extra is missing; completions of other downloads carry other ids and fail
        // the check in installApk.
        mCompleteDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        installApk(context);
    }

    public void installApk(Context context) {
        final Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        try {
            // Only the download started by downloadApk is installed. A call through this public
            // overload before the completion broadcast has recorded the id does nothing.
            if (mCompleteDownLoadId == mReqId) {
                Uri uri;//这个uri是最终的下载文件的Uri
                // N 之前是 file 开头，之后是 content 开头
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(queryDownloadedApk(context, mCompleteDownLoadId));
                } else {
                    uri = FileProvider.getUriForFile(context,
                            context.getPackageName() + ".fileProvider",
                            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                    mAppName + "_" + mAppVersion + ".apk"));
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//读和写的权限
                }
                Log.i(TAG, "installApk: 下载完成了");
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(install);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过downLoadId查询下载的apk
     */
    private File queryDownloadedApk(Context context, long mCompleteDownLoadId) {
        File targetApkFile = null;
        DownloadManager downloader =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Returns null when the id is -1, when no successful row exists for it, or when its local
        // URI is empty.
        if (mCompleteDownLoadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mCompleteDownLoadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString =
                            cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return targetApkFile;
    }

    /**
     * Receives downloaded bytes and total bytes from updateView, not a percentage.
     */
    public interface OnUpdateListener {
        /**
         * @param progress 当前进度
         * @param max 最大进度
         */
        void update(int progress, int max);
    }

    public interface AndroidOInstallPermissionListener {

        /**
         * 当安装授权通过
         */
        void permissionSuccess();

        /**
         * 当安装授权失败
         */
        void permissionFail();
    }

}
