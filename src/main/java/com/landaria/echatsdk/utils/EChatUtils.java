/*
 * Static helpers used across the SDK to post work to the main thread, encrypt metadata maps,
 * launch browser and file-viewer intents, save bitmaps, videos and files, query content Uris, find
 * the current process name and turn Parcelables into bytes and back. The save helpers share a 50
 * MiB free-space threshold (52,428,800 bytes), and getStorageSpaceEnoughPath picks the storage
 * tier that saveBitmapFashion writes to. makeImageFileUri and makeVideoFileUri insert MediaStore
 * rows whose Uris are then written by savetBitmapToUri or saveFileToUri. getProcessName(Context)
 * retries getProcessNameImpl, which checks ActivityManager first and then falls back to reading
 * /proc.
 */
package com.landaria.echatsdk.utils;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.Process;
import android.os.StatFs;
import android.provider.Browser;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import com.landaria.echatsdk.utils.aes2.AesUtils;
import com.landaria.echatsdk.utils.privacy.I18nUtils;
import com.landaria.echatsdk.utils.privacy.MimeTypeTable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

@Keep
public class EChatUtils {

    /**
     * Created lazily on first use and then reused for every post, always bound to the main looper.
     */
    private static Handler mHandler = null;

    /**
     * The runnable is always queued, even when the caller is already on the main thread, so it
     * runs later and never inline.
     */
    public static void runInUiThread(Runnable runnable) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(runnable);
    }

    /**
     * Builds an XML string from the map with root element "xml", pretty-prints it, then
     * AES-encrypts it with the given key and IV; any exception in these steps is printed and null
     * is returned.
     */
    @Keep
    public static String create2MetaData(Map<String, Object> data, String aesKey, String aesIv) {
        try {
            String xmlStr = XMLUtils.map2xml(data, "xml");
            String formatXml = XMLUtils.formatXml(xmlStr);
            AesUtils mAesUtils = new AesUtils(aesKey, aesIv);
            return mAesUtils.encrypt(formatXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void openBrowser(Context context, String url) {
        try {
            // URI_INTENT_SCHEME lets "intent:" strings be parsed as well as plain URLs; a
            // malformed string throws and ends in the catch below.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // ACTION_VIEW is forced whatever action the parsed URI carried, so only viewing
            // handlers are considered.
            intent.setAction(Intent.ACTION_VIEW);
            // 禁止启动intent radio
            intent.setComponent(null);
            // A selector intent is resolved instead of the main intent when present, so it gets
            // the same category and cleared component.
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE);
                selector.setComponent(null);
            }

            // EXTRA_APPLICATION_ID tells browsers which app sent the link, so they can reuse one
            // window for links from this package.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            // 判断是否有可处理intent的activity
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, I18nUtils.getInstance(context).getString("choose_browser")));
            } else {
                ToastUtils.showShort(I18nUtils.getInstance(context).getString("please_install_browser"));
                LogUtils.e("not install browser");
            }
        } catch (Exception e) {
            Log.e("EChat_Utils", "Open Browser url: " + url, e);
        }
    }

    /**
     * Takes the sync frame closest to time 0 and writes it as a JPEG named
     * video_thumbnail_<millis>.jpg under the internal cache's Upload folder, returning that path,
     * or null when saving fails or the path cannot be read.
     */
    public static String createThumbnailFromVideo(String videoFile) {
        MediaMetadataRetriever rev = new MediaMetadataRetriever();
        try {
            rev.setDataSource(videoFile);
            Bitmap bitmap = rev.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String thumbImg = PathUtils.getInternalAppCachePath() + File.separator + "Upload" + File.separator + "video_thumbnail_" + System.currentTimeMillis() + ".jpg";
            // Only IllegalArgumentException from setDataSource and frame extraction is caught;
            // other exceptions reach the caller.
            if (ImageUtils.save(bitmap, thumbImg, Bitmap.CompressFormat.JPEG, true)) {
                LogUtils.iTag("EChat_Utils", "Generate thumbnail:" + thumbImg);
                return thumbImg;
            }
        } catch (IllegalArgumentException e) {
            LogUtils.eTag("EChat_Utils", e);
        } finally {
            try {
                rev.release();
            } catch (Exception e) {
                LogUtils.eTag("EChat_Utils", e);
            }
        }
        return null;
    }

    /**
     * Same as the path overload, except the video is read through the ContentResolver, so content
     * Uris work.
     */
    public static String createThumbnailFromVideo(Context context, Uri videoFile) {
        MediaMetadataRetriever rev = new MediaMetadataRetriever();
        try {
            rev.setDataSource(context, videoFile);
            Bitmap bitmap = rev.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String thumbImg = PathUtils.getInternalAppCachePath() + File.separator + "Upload" + File.separator + "video_thumbnail_" + System.currentTimeMillis() + ".jpg";
            if (ImageUtils.save(bitmap, thumbImg, Bitmap.CompressFormat.JPEG, true)) {
                LogUtils.iTag("EChat_Utils", "Generate thumbnail:" + thumbImg);
                return thumbImg;
            }
        } catch (IllegalArgumentException e) {
            LogUtils.eTag("EChat_Utils", e);
        } finally {
            try {
                rev.release();
            } catch (Exception e) {
                LogUtils.eTag("EChat_Utils", e);
            }
        }
        return null;
    }

    /**
     * The prefix check is case-sensitive; a null argument throws NullPointerException, which is
     * caught and reported as false.
     */
    public static boolean isContent(String uriName) {
        try {
            if (uriName.startsWith("content:")) {
                return true;
            }
            return false;
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * Same contract as isContent but for the "file:" prefix; null gives false.
     */
    public static boolean isFile(String uriName) {
        try {
            if (uriName.startsWith("file:")) {
                return true;
            }
            return false;
        } catch (NullPointerException ex) {
            return false;
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the query; returns "" when the query yields no
     * cursor or no rows.
     */
    public static String queryUriFileName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String result = "";
        if (cursor != null && cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * True as soon as the query returns at least one row; no column is read.
     */
    public static boolean queryUriFilexists(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        boolean exist = false;
        if (cursor != null && cursor.moveToFirst()) {
            exist = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return exist;
    }

    /**
     * Uses the size of the opened descriptor, so it works for content Uris with no file path;
     * returns -1 when the Uri cannot be opened, and getStatSize itself also gives -1 when the size
     * is unknown.
     */
    public static long queryUriFileSize(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri,
                "r")) {
            return pfd.getStatSize();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns a duplicate of the descriptor from a read-only open of the Uri, which the caller
     * closes, or null when the Uri cannot be opened; the opened descriptor is closed here.
     */
    public static FileDescriptor getUri2Fd(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return Os.dup(pfd.getFileDescriptor());
        } catch (IOException | ErrnoException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap as picture_<millis>.jpg in the app's Pictures folder, external when storage
     * is mounted and internal otherwise; returns the full path, or null when free space is under
     * 50 MiB or saving fails.
     */
    public static String saveImage2AppDir(Context context, Bitmap imgBitmap) {
        String filePath = "picture_" + System.currentTimeMillis() + ".jpg";

        String appDir;
        String sdCardState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdCardState)) {
            appDir = PathUtils.getExternalAppPicturesPath();
            if (TextUtils.isEmpty(appDir)) {
                // Falls back to building the standard Android/data/<package>/files/Pictures path
                // by hand when PathUtils returns nothing.
                appDir = PathUtils.getExternalStoragePath() + File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "files" + File.separator + Environment.DIRECTORY_PICTURES;
            }
        } else {
            appDir = PathUtils.getInternalAppFilesPath() + File.separator + Environment.DIRECTORY_PICTURES;
            if (TextUtils.isEmpty(appDir)) {
                appDir = PathUtils.getInternalAppDataPath() + File.separator + "files" + File.separator + Environment.DIRECTORY_PICTURES;
            }
        }
        File file = new File(appDir);
        if (!file.exists()) {
            // The folder must exist before StatFs is built on it.
            file.mkdirs();
        }
        StatFs sf = new StatFs(appDir);
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        // Free bytes are block size times available blocks; for example 4096 × 12,800 = 52,428,800
        // is exactly 50 MiB and passes, while one block fewer returns null.
        if (blockSize * availCount < 50 * 1024 * 1024) {
            return null;
        }
        String destPath = appDir + File.separator + filePath;
        if (ImageUtils.save(imgBitmap, destPath, Bitmap.CompressFormat.JPEG)) {
            return destPath;
        } else {
            return null;
        }
    }

    /**
     * &lt; 29
     * 存放在 外部存储 Pictures/子目录
     * &ge; 29
     * 存放在 Pictures/子目录
     *
     * @param context        上下文
     * @param subDir         子目录 如 EChat
     * @param photoDebugName photo_1900_12_12_123455.jpg
     * @return 新建的媒体库 Uri，名称为空时为 null
     */
    public static Uri makeImageFileUri(Context context, String subDir, String photoDebugName) {
        // An empty name returns null before any MediaStore row is created.
        if (TextUtils.isEmpty(photoDebugName)) {
            // 名称为空
            return null;
        }

        // make up the ContentValues
        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoDebugName);
        cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");

        final long currentTimeMillis = System.currentTimeMillis();
        // MediaStore keeps DATE_ADDED and DATE_MODIFIED in seconds but DATE_TAKEN in milliseconds;
        // for example 12,345,678 ms gives 12,345 s.
        final long currentTimeSeconds = currentTimeMillis / 1000;

        cv.put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTimeSeconds);
        cv.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTimeSeconds);
        cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTimeMillis);

        // Below Android Q the row points at an absolute DATA path, so the folder under the public
        // Pictures directory is created here; from Q on, RELATIVE_PATH lets MediaStore place the
        // file itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final File oblackPicDir = new File(PathUtils.getExternalPicturesPath() + File.separator + subDir);

            if (!oblackPicDir.exists()) {
                oblackPicDir.mkdirs();
            } else {
                // A plain file that has the folder's name is deleted and replaced by a directory,
                // so the file can be created later.
                if (oblackPicDir.isFile()) {
                    FileUtils.deleteFile(oblackPicDir);
                    oblackPicDir.mkdirs();
                }
            }

            final String data = PathUtils.getExternalPicturesPath() + File.separator + subDir
                    + File.separator + photoDebugName;
            cv.put(MediaStore.Images.ImageColumns.DATA, data);
        } else {
            cv.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + subDir);
        }

        // Returns the new row's Uri, or whatever insert returns if the provider refuses the row;
        // no bytes are written yet, so callers must write the content through this Uri.
        return context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    /**
     * &lt; 29
     * 存放在 外部存储 Pictures/子目录
     * &ge; 29
     * 存放在 Movies/子目录
     *
     * @param context        上下文
     * @param subDir         子目录 如 EChat
     * @param photoDebugName photo_1900_12_12_123455.mp4
     * @return 新建的媒体库 Uri，名称为空时为 null
     */
    public static Uri makeVideoFileUri(Context context, String subDir, String photoDebugName) {
        if (TextUtils.isEmpty(photoDebugName)) {
            // 名称为空
            return null;
        }

        // make up the ContentValues
        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, photoDebugName);
        cv.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/*");

        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeSeconds = currentTimeMillis / 1000;

        cv.put(MediaStore.Video.VideoColumns.DATE_ADDED, currentTimeSeconds);
        cv.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, currentTimeSeconds);
        cv.put(MediaStore.Video.VideoColumns.DATE_TAKEN, currentTimeMillis);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final File oblackPicDir = new File(PathUtils.getExternalPicturesPath() + File.separator + subDir);

            if (!oblackPicDir.exists()) {
                oblackPicDir.mkdirs();
            } else {
                if (oblackPicDir.isFile()) {
                    FileUtils.deleteFile(oblackPicDir);
                    oblackPicDir.mkdirs();
                }
            }

            final String data = PathUtils.getExternalPicturesPath() + File.separator + subDir
                    + File.separator + photoDebugName;
            cv.put(MediaStore.Video.VideoColumns.DATA, data);
        } else {
            cv.put(MediaStore.Video.VideoColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + File.separator + subDir);
        }

        Uri uri = context.getContentResolver().insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
        // Queries the new row back only so its columns can be dumped to the log.
        if (uri != null) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            LogUtils.i("dumpCursorToString", DatabaseUtils.dumpCursorToString(cursor));
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the Uri; returns true once compress returns
     * without throwing, false for a null image or any exception, and always closes the stream.
     */
    public static boolean savetBitmapToUri(Context context, Bitmap image, Uri uri) {
        if (image != null) {
            OutputStream os = null;
            try {
                os = context.getContentResolver().openOutputStream(uri);
                image.compress(Bitmap.CompressFormat.JPEG, 100,
                        os);
                return true;
            } catch (Exception e) {
                LogUtils.eTag("EChat_Utils", e);
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns three kinds of result: a Uri string or path on success, null when there is too
     * little space or the MediaStore write fails, and "" when writing the file throws IOException.
     */
    public static String saveBitmapFashion(Context context, Bitmap imgBitmap, boolean isAndroidQ,
                                           boolean isPublicDir) {

        String filePath = "picture_" + System.currentTimeMillis() + ".jpg";

        // With isAndroidQ the image goes through MediaStore into Pictures/EChat and isPublicDir is
        // ignored.
        if (isAndroidQ) {
            // 通过媒体库存放在 Pictures/EChat
            Uri uri = EChatUtils.makeImageFileUri(context,
                    "EChat", filePath);
            if (EChatUtils.savetBitmapToUri(context, imgBitmap, uri)) {
                return uri.toString();
            } else {
                return null;
            }
        } else {
            String appDir;

            // Tier 2 means external storage has room, tier 1 means only internal storage has room,
            // and tier 0 aborts with null.
            int spaceEnoughRes = getStorageSpaceEnoughPath(context);

            if (spaceEnoughRes == 2) {
                //外部目录
                //目录     storage/emulated/0/Android/data/包名/files/Pictures
                String fileName = isPublicDir ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
                appDir = PathUtils.getExternalAppFilesPath() + File.separator + (
                        fileName) + File.separator + "EChat";//子目录
            } else {

                String fileName = isPublicDir ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
                if (spaceEnoughRes == 1) {
                    appDir = PathUtils.getInternalAppFilesPath() + File.separator + fileName + File.separator + "EChat";//子目录
                } else {
                    return null;
                }
            }

            // Clears a plain file in the way so the FileOutputStream below can create the JPEG.
            mkdirsByForce(appDir);

            String destPath = appDir + File.separator + filePath;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                fos = new FileOutputStream(destPath);
                bos = new BufferedOutputStream(fos);
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                // Flushing and closing here makes a close failure land in the catch and return "";
                // the finally block closes again, which leaves already-closed streams as they are.
                bos.flush();
                bos.close();
                fos.close();
                return destPath;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ex) {
                }
            }

            return "";

        }
    }


    /**
     * Makes sure filePath is a directory: creates it if missing, and if a regular file has that
     * name, deletes it and creates the directory in its place.
     */
    public static void mkdirsByForce(String filePath) {
        File appDirFile = new File(filePath);
        if (!appDirFile.exists()) {
            appDirFile.mkdirs();
        } else {
            if (appDirFile.isFile()) {
                appDirFile.delete();
                appDirFile.mkdirs();
            }
        }
    }

    /**
     * Checks external storage first: mounted, at least 50 MiB free and a non-empty app files path
     * gives 2; otherwise the data partition decides between 0 (under 50 MiB) and 1.
     */
    public static int getStorageSpaceEnoughPath(Context context) {
        if (SDCardUtils.isSDCardEnableByEnvironment() && FileUtils.getFsAvailableSize(SDCardUtils.getSDCardPathByEnvironment()) >= 50 * 1024 * 1024 && !TextUtils.isEmpty(PathUtils.getExternalAppFilesPath())) {
            return 2;
        } else if (FileUtils.getFsAvailableSize(PathUtils.getDataPath()) < 50 * 1024 * 1024) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 复制文件
     */
    public static boolean saveFileToUri(Context context, String srcPath, Uri desUri) {

        BufferedInputStream bi = null;
        BufferedOutputStream bo = null;
        try {
            bi = new BufferedInputStream(new FileInputStream(srcPath));
            // Mode "rw" opens the destination for read and write; the buffered output is flushed
            // before returning true and closed in the finally block.
            bo = new BufferedOutputStream(context.getContentResolver().openOutputStream(desUri, "rw"));
            byte[] buff = new byte[1024 * 8];
            int len = -1;
            while ((len = bi.read(buff, 0, buff.length)) != -1) {
                bo.write(buff, 0, len);
            }
            bo.flush();
            return true;
        } catch (IOException ex) {
            LogUtils.e(ex);
            return false;
        } finally {
            if (bi != null) {
                try {
                    bi.close();
                } catch (IOException ex) {
                    LogUtils.e(ex);
                }
            }

            if (bo != null) {
                try {
                    bo.close();
                } catch (IOException ex) {
                    LogUtils.e(ex);
                }
            }
        }
    }

    /**
     * Tries getProcessNameImpl up to four times, once plus three retries counted by
     * successLoadTimes, and returns null if every try gives an empty name.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        int maxtryTimes = 3;
        int successLoadTimes = 0;
        while(true) {
            String name = getProcessNameImpl(context);
            if (TextUtils.isEmpty(name)) {
                ++successLoadTimes;
                if (successLoadTimes <= maxtryTimes) {
                    continue;
                }
            } else {
                processName = name;
            }

            return processName;
        }
    }

    /**
     * cmdline holds NUL-separated arguments; trim also strips trailing NUL characters because they
     * are below U+0020, leaving the process name. Returns null on any read error and also when the
     * file has no first line.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }

            return line;
        } catch (Exception e) {
            LogUtils.eTag("EChat_Utils", "getProcessName read is fail. exception=" + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.eTag("EChat_Utils", "getProcessName close is fail. exception=" + e);
                }
            }

        }

        return null;
    }

    /**
     * Prefers the ActivityManager entry whose pid matches this process; the /proc fallback is
     * accepted only if its name contains the package name, otherwise null.
     */
    private static String getProcessNameImpl(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            int myPid = Process.myPid();
            Iterator iterator = am.getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                if (info.pid == myPid && !TextUtils.isEmpty(info.processName)) {
                    return info.processName;
                }
            }
        }

        String name = getProcessName(Process.myPid());
        if (!TextUtils.isEmpty(name) && name.contains(context.getPackageName())) {
            return name;
        } else {
            return null;
        }
    }

    /**
     * These three checks delegate to the ProcessManager singleton, so they agree with whatever
     * process roles it has recorded.
     */
    public static boolean isMainProcess() {
        return ProcessManager.getInstance().isMainProcess();
    }

    public static boolean isChatProcess() {
        return ProcessManager.getInstance().isChatProcess();
    }

    public static boolean isEChatWebviewProcess() {
        return ProcessManager.getInstance().isWebviewProcess();
    }

    /**
     * Builds <app data path>/<bifname>/ with a trailing separator, using the external app data
     * path when the SD card is enabled; returns null if the directory cannot be created.
     */
    public static String getDir(String bifname) {
        String dir_string;
        StringBuilder stringBuilder = new StringBuilder();
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            stringBuilder.append(PathUtils.getExternalAppDataPath());
        } else {
            stringBuilder.append(PathUtils.getInternalAppDataPath());
        }
        stringBuilder.append(File.separator);
        stringBuilder.append(bifname);
        stringBuilder.append(File.separator);
        dir_string = stringBuilder.toString();
        if (FileUtils.createOrExistsDir(dir_string)) {
            return dir_string;
        }
        return null;
    }

    /**
     * 根据文件类型返回mimetype
     */
    public static String getMIMEType(String url) {

        String type = "*/*";
        int index = url.lastIndexOf(".");
        if (index < 0) {
            return type;
        }
        String end = url.substring(index).toLowerCase();
        if (end == "") return type;

        for (int i = 0; i < MimeTypeTable.MIME_TYPES.length; i++) {
            if (end.equals(MimeTypeTable.MIME_TYPES[i][0])) {
                type = MimeTypeTable.MIME_TYPES[i][1];
            }
        }

        return type;
    }

    public static void openFile(Context context, String filepath) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(filepath);
            // From Android N the file is shared through the app's FileProvider with authority
            // <package>.echatprovider; older versions pass a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".echatprovider", file);
                intent.setDataAndType(contentUri, getMIMEType(filepath));
            } else {
                // 设置intent的data和Type属性。

                intent.setDataAndType(Uri.fromFile(file), getMIMEType(filepath));
            }
            // 跳转
            context.startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！"));
        } catch (Exception e) {
            // A file outside the provider's configured paths, or no app to show the chooser, ends
            // here with a long toast of the localized "openFail" text plus the path.
            LogUtils.eTag("EChat_Utils", e);
            ToastUtils.showLong(I18nUtils.getInstance(context).getString("openFail") + ": " + filepath);
        }

    }

    /**
     * Marshalled bytes come from the in-memory Parcel format, so they should only be read back
     * with bytes2Parcelable on the same platform; null in gives null out.
     */
    public static byte[] parcelable2Bytes(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] parcelableBytes = parcel.marshall();
        parcel.recycle();
        return parcelableBytes;
    }

    public static <T> T bytes2Parcelable(byte[] parcelableBytes,
                                         Parcelable.Creator<T> creator) {
        if (parcelableBytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(parcelableBytes, 0, parcelableBytes.length);
        // unmarshall leaves the read position at the end of the data, so without this reset
        // createFromParcel would read nothing valid.
        parcel.setDataPosition(0); // This is extremely important!
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }

    /**
     * Every caller shares one SharedPreferences store named "EChatSP".
     */
    public static SPUtils getSPUtils() {
        return SPUtils.getInstance("EChatSP");
    }


}
