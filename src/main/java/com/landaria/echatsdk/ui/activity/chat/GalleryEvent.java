/*
 * Lets a chat screen pick an image or video and turns the picker's result into calls on
 * OnResultCallback. openGallery2 first lets the SDK's media loader open its own picker. If that
 * loader is absent, throws or returns false, it asks for storage permission and then launches
 * Matisse, a gallery pick intent on Huawei EMUI 10, or the system document picker when permission
 * is not obtained. The built-in launchers use a request code from a pair, where the first code of
 * the pair means isWebchatInterface was true. The host activity must pass its onActivityResult
 * arguments to handleActivityResult, which routes by that code, runs MediaFileChecker on each pick
 * and reports the flag back through the callback.
 */
package com.landaria.echatsdk.ui.activity.chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.echat.matisse.Matisse;
import com.echat.matisse.MimeType;
import com.echat.matisse.SelectionCreator;
import com.echat.matisse.listener.OnMaxFileSizeListener;
import com.landaria.echatsdk.EChatSdk;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.SdkConfig;
import com.landaria.echatsdk.utils.ConvertUtils;
import com.landaria.echatsdk.utils.EChatUtils;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.NullChecks;
import com.landaria.echatsdk.utils.PermissionUtils;
import com.landaria.echatsdk.utils.RomUtils;
import com.landaria.echatsdk.utils.ToastUtils;
import com.landaria.echatsdk.utils.helper.PermissionHelper;
import com.landaria.echatsdk.utils.imageloader.GifSizeFilter;
import com.landaria.echatsdk.utils.imageloader.MatisseImageEngine;
import com.landaria.echatsdk.utils.privacy.I18nUtils;
import com.landaria.echatsdk.utils.privacy.MediaFileChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GalleryEvent {

    public static final String EMPTY_VALUE = "";
    private static final String EMPTY_KEY = "";


    /**
     * Starts a pick flow. The custom media loader takes over when it returns true. Its exceptions
     * are only logged and count as false, so the built-in pickers still open. openGalleryNumber
     * only limits how many images Matisse allows; the gallery and document pickers ignore it.
     */
    public void openGallery2(Activity activity, boolean isWebchatInterface, int openGalleryNumber) {
        boolean result = false;
        if (EChatSDK.getInstance().getMeidaLoader() != null) {
            try {
                result = EChatSDK.getInstance().getMeidaLoader().openGallery(activity, 17004);
            } catch (Exception e) {
                LogUtils.eTag(EMPTY_VALUE, e);
            }
        }
        if (result) {
            return;
        }
        // The permission outcome picks the launcher. A grant leads to the gallery app or Matisse.
        // A denial, including when the SDK config turns the request off, falls back to
        // ACTION_OPEN_DOCUMENT.
        requestStoragePermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.iTag(EMPTY_VALUE, "有权限调用 或 系统小于4.4");
                // On Huawei ROMs whose version begins with 10, the gallery ACTION_PICK intent
                // replaces Matisse.
                if (isHuaweiRom10()) {
                    LogUtils.iTag(EMPTY_VALUE, EMPTY_VALUE);
                    openVideoPicker(activity, isWebchatInterface);
                } else {
                    openMatisse(activity, isWebchatInterface, openGalleryNumber);
                }
            }

            @Override
            public void onDenied() {
                LogUtils.iTag(EMPTY_VALUE, "无权限调用系统");
                openSystemDocument(activity, isWebchatInterface);
            }
        });
    }

    /**
     * Routes an activity result to the handler for the picker that was launched, using the eight
     * request codes tested here. It returns true for any of those codes, even when the user
     * cancelled, and returns false for every other code without touching the callback. A
     * resultCode other than -1 (Activity.RESULT_OK) always ends in onCancel.
     */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultCallback onResultCallback) {
        NullChecks.checkAllNotNull(new Object[]{activity, onResultCallback});
        boolean handle = true;
        // 17004 is the code openGallery2 passes to the media loader, so results from that loader
        // arrive here.
        if (requestCode == 17004 || requestCode == 17005) { // 自定义
            LogUtils.iTag(EMPTY_VALUE, "onResultHandle CUSTOM_GALLARY");
            if (resultCode != -1) {
                onResultCallback.onCancel();
            } else {
                handleCustomGalleryResult(activity, requestCode, resultCode, data, onResultCallback);
            }
        } else if (requestCode == 17001 || requestCode == 17002) { // SDK媒体库
            LogUtils.iTag(EMPTY_VALUE, "onResultHandle Matisse");
            if (resultCode != -1) {
                onResultCallback.onCancel();
            } else {
                handleMatisseResult(activity, requestCode, data, onResultCallback);
            }
        } else if (requestCode == 17008 || requestCode == 17009) { // 系统文档
            LogUtils.iTag(EMPTY_VALUE, "onResultHandle SystemDocument");
            if (resultCode != -1) {
                onResultCallback.onCancel();
            } else {
                handleSystemDocumentResult(activity, requestCode, data, onResultCallback);
            }
        } else if (requestCode == 17006 || requestCode == 17007) { // 图库
            LogUtils.iTag(EMPTY_VALUE, EMPTY_VALUE);
            if (resultCode != -1) {
                onResultCallback.onCancel();
            } else {
                handleImagePickResult(activity, requestCode, data, onResultCallback);
            }
        } else {
            handle = false;
        }
        return handle;
    }

    /**
     * Handles the single pick from ACTION_OPEN_DOCUMENT. The pick counts as a video only when the
     * URI string contains the text "video". A video gets a thumbnail file path from EChatUtils
     * alongside the URI, while an image gets just the URI. A pick that fails MediaFileChecker
     * shows the checker's tip as a toast, and no callback method is called, not even onCancel.
     */
    private void handleSystemDocumentResult(Activity activity, int requestCode, Intent data, OnResultCallback onResultCallback) {
        boolean xFlagResult = (requestCode == 17008);
        Uri imageUri = data.getData();
        boolean isVideo = imageUri.toString().contains("video");
        int code = MediaFileChecker.checkUri(activity, imageUri);
        if (MediaFileChecker.ResultCode.isPassed(code)) {
            if (isVideo) {
                String filePath = EChatUtils.createThumbnailFromVideo(activity, imageUri);
                onResultCallback.onFlaggedPathUriResult(xFlagResult, filePath, imageUri);
            } else {
                onResultCallback.onFlaggedUriResult(xFlagResult, imageUri);
            }
        } else {
            ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
        }
    }

    /**
     * Decides video versus image from the first selected URI alone, testing it against every video
     * MimeType. An exception during that test is logged and the selection is then handled as
     * images. Below Android Q the selection is read as file paths; from Q on it is read as content
     * URIs.
     */
    private void handleMatisseResult(Activity activity, int requestCode, Intent data, OnResultCallback onResultCallback) {
        boolean xFlagResult = (requestCode == 17001);
        List<Uri> results = Matisse.obtainResult(data);
        // 检查情况
        Set<MimeType> defaultVideos = MimeType.ofVideo();
        boolean isVideo = false;
        try {
            if (results != null && !results.isEmpty()) {
                for (MimeType defaultVideo : defaultVideos) {
                    if (defaultVideo.checkType(activity.getContentResolver(), results.get(0))) {
                        isVideo = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.eTag(EMPTY_VALUE, e);
        }
        // 视频
        if (isVideo) {
            List<String> paths = new ArrayList<>();
            if (Matisse.obtainPathResult(data) != null) {
                paths.addAll(Matisse.obtainPathResult(data));
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = paths.get(0);
                int code = MediaFileChecker.checkPath(path);
                if (MediaFileChecker.ResultCode.isPassed(code)) {
                    String filePath = EChatUtils.createThumbnailFromVideo(path);
                    onResultCallback.onFlaggedPathThumbnailResult(xFlagResult, filePath, path);
                } else {
                    ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                }
            } else {
                Uri imageUri = results.get(0);
                int code = MediaFileChecker.checkUri(activity, imageUri);
                if (MediaFileChecker.ResultCode.isPassed(code)) {
                    String filePath = EChatUtils.createThumbnailFromVideo(activity, imageUri);
                    onResultCallback.onFlaggedPathUriResult(xFlagResult, filePath, imageUri);
                } else {
                    ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                }
            }
            return;
        }
        // 图片
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            List<String> paths = new ArrayList<>();
            if (Matisse.obtainPathResult(data) != null) {
                paths.addAll(Matisse.obtainPathResult(data));
            }
            if (paths.size() > 0) {
                for (String path : paths) {
                    int code = MediaFileChecker.checkPath(path);
                    if (MediaFileChecker.ResultCode.isPassed(code)) {
                        onResultCallback.onFlaggedPathResult(xFlagResult, path);
                    } else {
                        ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                    }
                }
            }
        } else {
            List<Uri> imageUris = Matisse.obtainResult(data);
            if (imageUris != null && imageUris.size() > 0) {
                for (Uri imageUri : imageUris) {
                    int code = MediaFileChecker.checkUri(activity, imageUri);
                    if (MediaFileChecker.ResultCode.isPassed(code)) {
                        onResultCallback.onFlaggedUriResult(xFlagResult, imageUri);
                    } else {
                        ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                    }
                }
            }
        }
    }

    /**
     * Handles the ACTION_PICK result launched by openVideoPicker. It uses the same test for
     * "video" in the URI text and the same checker flow as the document result, and 17006 sets the
     * flag.
     */
    private void handleImagePickResult(Activity activity, int requestCode, Intent data, OnResultCallback onResultCallback) {
        boolean xFlagResult = 17006 == requestCode;
        Uri imageUri = data.getData();
        if (imageUri.toString().contains("video")) { // 视频
            int code = MediaFileChecker.checkUri(activity, imageUri);
            if (MediaFileChecker.ResultCode.isPassed(code)) {
                String filePath = EChatUtils.createThumbnailFromVideo(activity, imageUri);
                onResultCallback.onFlaggedPathUriResult(xFlagResult, filePath, imageUri);
            } else {
                ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
            }
        } else { // 图片
            int code = MediaFileChecker.checkUri(activity, imageUri);
            if (MediaFileChecker.ResultCode.isPassed(code)) {
                onResultCallback.onFlaggedUriResult(xFlagResult, imageUri);
            } else {
                ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
            }
        }
    }

    /**
     * Turns the media loader's list of maps into callbacks, reading the "video" entry first and
     * then the "picture" entry. A map with neither entry stops the loop and calls onCancel, even
     * after earlier pictures were delivered. A video is delivered only when no picture came before
     * it, and it ends the loop. For example, [picture, picture, video] gives two picture callbacks
     * and then returns silently, and [video, picture] gives only the video. Every callback here
     * passes true as the flag. A null or empty list calls onCancel, and with no media loader set
     * nothing is called.
     */
    private void handleCustomGalleryResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultCallback onResultCallback) {
        if (EChatSDK.getInstance().getMeidaLoader() != null) {
            List<Map<String, String>> results = EChatSDK.getInstance().getMeidaLoader().handleMediaResult(activity, requestCode, resultCode, data);
            LogUtils.iTag(EMPTY_VALUE, "custom media loader:", results);
            if (results != null && !results.isEmpty()) {
                boolean hasValue = true;
                boolean loadVideo = false;
                boolean onlyOne = false;
                Iterator<Map<String, String>> iterator = results.iterator();
                while (iterator.hasNext() && hasValue) {
                    Map<String, String> map = iterator.next();
                    String path = map.get("picture");
                    String videoPath = map.get("video");
                    if (!TextUtils.isEmpty(videoPath)) {
                        loadVideo = true;
                    } else if (!TextUtils.isEmpty(path)) {
                        loadVideo = false;
                    } else {
                        hasValue = false;
                    }
                    if (hasValue) {
                        if (loadVideo) { // 载入视频
                            if (onlyOne) {// 只需要一个的
                                return;
                            }
                            // A value accepted by EChatUtils.isFile is parsed as a URI and its
                            // path part is looked up in MediaStore. A value accepted by isContent
                            // is used directly as a URI. Anything else is treated as a plain path
                            // and looked up.
                            Uri videoUri;
                            if (EChatUtils.isFile(videoPath)) {
                                videoUri = getVideoUri(activity, Uri.parse(videoPath).getPath());
                            } else if (EChatUtils.isContent(videoPath)) {
                                videoUri = Uri.parse(videoPath);
                            } else {
                                videoUri = getVideoUri(activity, videoPath);
                            }
                            int code = MediaFileChecker.checkUri(activity, videoUri);
                            if (MediaFileChecker.ResultCode.isPassed(code)) {
                                String filePath = EChatUtils.createThumbnailFromVideo(activity, videoUri);
                                onResultCallback.onFlaggedPathUriResult(true, filePath, videoUri);
                            } else {
                                ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                            }
                            // Ending the loop here means any entries after the video are ignored.
                            hasValue = false;
                        } else { // 加载图片
                            Log.w(EMPTY_VALUE, "handleCustomGallery: " + path);
                            Uri pictureUri;
                            if (EChatUtils.isFile(path)) {
                                pictureUri = getImageUri(activity, Uri.parse(path).getPath());
                            } else if (EChatUtils.isContent(path)) {
                                pictureUri = Uri.parse(path);
                            } else {
                                pictureUri = getImageUri(activity, path);
                            }
                            int code = MediaFileChecker.checkUri(activity, pictureUri);
                            if (MediaFileChecker.ResultCode.isPassed(code)) {
                                onResultCallback.onFlaggedUriResult(true, pictureUri);
                            } else {
                                ToastUtils.showShortSafe(MediaFileChecker.ResultCode.getTip(code));
                            }
                            // Records that a picture has been delivered, so a later video entry
                            // returns instead of being sent.
                            onlyOne = true;
                        }
                    } else {
                        onResultCallback.onCancel();
                    }
                }
            } else {
                onResultCallback.onCancel();
            }
        }
    }

    /**
     * When the SDK configuration turns storage requests off, onDenied fires at once without a
     * prompt. Otherwise the storage permission group is requested, and the rationale hook shows
     * PermissionHelper's rationale dialog with the token it receives.
     */
    private void requestStoragePermission(Activity activity, OnPermissionCallback callback) {
        NullChecks.checkNotNull(callback);
        if (!SdkConfig.getInstance().isStoragePermissionRequestEnabled()) {
            callback.onDenied();
            return;
        }
        PermissionUtils.permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.c() {
                    @Override
                    public void a(PermissionUtils.c.a_2 token) {
                        PermissionHelper.showRationaleDialog(token, activity);
                    }
                })
                .callback(new PermissionUtils.a_2() {
                    @Override
                    public void a(List<String> permissionsGranted) {
                        LogUtils.iTag(EMPTY_VALUE, "onGranted", permissionsGranted);
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void a(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        LogUtils.iTag(EMPTY_VALUE, "onGranted", permissionsDeniedForever, permissionsDenied);
                        PermissionHelper.showOpenAppSettingDialog(activity);
                    }
                })
                .request();
    }

    private void openSystemDocument(Activity activity, boolean isWebchatInterface) {
        int chooseType = 17009;
        if (isWebchatInterface) {
            chooseType = 17008;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        activity.startActivityForResult(intent, chooseType);
    }

    /**
     * Configures Matisse for all media types with the SDK theme, no camera capture, no
     * original-size option and the SDK's image engine. The GIF filter applies its own fixed 5 MB
     * cap, separate from the configured limit.
     */
    private void openMatisse(Activity activity, boolean isWebchatInterface, int openGalleryNumber) {
        long maxFileSize = EChatSdk.getConfig().uploadFileSize;
        // With an uploadFileSize of 0 or less, the limit becomes 5 * 1024 * 1024 = 5242880 bytes.
        if (maxFileSize <= 0) {
            // 默认使用5M的大小
            maxFileSize = 5 * 1024 * 1024;
        }

        int chooseType = isWebchatInterface ? 17001 : 17002;
        // A separate copy is needed because maxFileSize is reassigned above, so it is not
        // effectively final and the anonymous listener cannot capture it.
        long finalMaxFileSize = maxFileSize;
        SelectionCreator matisse = Matisse.from(activity)
                .choose(MimeType.ofAll(), true)
                .theme(R.style.Matisse_EChat)
                .capture(false)
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SdkConfig.getInstance().getScreenOrientation())
                .thumbnailScale(0.85f)
                .originalEnable(false)
                .autoHideToolbarOnSingleTap(true)
                .imageEngine(MatisseImageEngine.getInstance())
                .maxFileSize(maxFileSize)
                .setOnMaxFileSizeListener(new OnMaxFileSizeListener() {
                    @Override
                    public void triggerLimit() {
                        try {
                            String text1 = I18nUtils.getInstance(activity).getString("ExceedSizeLimit");
                            // 1 MB
                            int mSize = (int) ConvertUtils.byte2MemorySize(finalMaxFileSize, 1048576);
                            String tip = String.format(text1, mSize);
                            if (!TextUtils.isEmpty(tip)) {
                                ToastUtils.showShort(tip);
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(EMPTY_VALUE, e);
                        }
                    }
                });
        // Zero or negative counts become 1, so at least one image can be chosen. The second
        // argument caps videos at one, which handleMatisseResult relies on when it reads only the
        // first entry.
        if (openGalleryNumber <= 0) {
            openGalleryNumber = 1;
        }
        matisse.maxSelectablePerMediaType(openGalleryNumber, 1);
        matisse.forResult(chooseType);
    }

    /**
     * True only on Huawei when the string from getRomInfo().b(), split at dots, has "10" as its
     * first part. For example, "10.1.0" matches, while "9.1" and "11.0" do not.
     */
    private boolean isHuaweiRom10() {
        if (RomUtils.isHuawei()) {
            String romVersion = RomUtils.getRomInfo().b();
            String[] splitRomVersion = romVersion.split("\\.");
            if (splitRomVersion.length > 0) {
                String firstBit = splitRomVersion[0];
                // 华为 emui10
                if ("10".equals(firstBit)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when getPackageInfo finds a package for EMPTY_VALUE; a
     * NameNotFoundException leaves info null and gives false.
     */
    private boolean hasGalleryApp(Activity activity) {
        PackageInfo info = null;
        try {
            info = activity.getPackageManager().getPackageInfo(EMPTY_VALUE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // package not installed
        }
        if (info == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When hasGalleryApp is false it returns without opening anything, so no result and no
     * callback follow. Otherwise it aims the pick intent at the activity whose package name
     * matches among the activities that resolve it. The result comes back with 17006 or 17007 to
     * handleImagePickResult.
     */
    private void openVideoPicker(Activity activity, boolean isWebchatInterface) {
        if (!hasGalleryApp(activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        int chooseType = isWebchatInterface ? 17006 : 17007;

        // 查找包名
        String packageName = EMPTY_VALUE;
        String className = null;
        List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfoList) {
            if (packageName.equals(info.activityInfo.packageName)) {
                className = info.activityInfo.name;
                break;
            }
        }
        intent.setComponent(new ComponentName(packageName, className));

        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*;image/*");
        activity.startActivityForResult(intent, chooseType);
    }

    /***
     * Gets the content:// URI from the given corresponding path to a file
     *
     */
    public static Uri getImageUri(Context context, String path) {
        // Looks up an image row whose _data column equals path and builds the content URI by
        // appending the row's integer id. With no match and a non-empty path, it inserts a row
        // holding that path and returns whatever insert returns. An empty path gives null.
        ContentResolver resolver = context.getContentResolver();
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(mediaUri,
                new String[]{""}, "_data=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            return Uri.withAppendedPath(mediaUri, Integer.toString(id));
        } else if (!path.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } else {
            return null;
        }
    }

    /***
     * Gets the content:// URI from the given corresponding path to a file
     *
     */
    public static Uri getVideoUri(Context context, String path) {
        // Same lookup-or-insert as getImageUri, but against the video table.
        // handleCustomGalleryResult uses it for loader results that are file URIs or plain paths.
        ContentResolver resolver = context.getContentResolver();
        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(mediaUri,
                new String[]{""}, "_data=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            return Uri.withAppendedPath(mediaUri, Integer.toString(id));
        } else if (!path.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            return context.getContentResolver().insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        } else {
            return null;
        }
    }

    /**
     * Receives the outcome of handleActivityResult. The boolean is true for the request code that
     * the launcher pairs with isWebchatInterface, and always true for media loader results. Path
     * variants carry file paths, which come from Matisse below Android Q. Uri variants carry
     * content URIs, and thumbnailPath is the file EChatUtils made from the video.
     */
    public interface OnResultCallback {
        void onCancel();

        void onUriResult(Uri uri);

        void onFlaggedUriResult(boolean isWebchatInterface, Uri uri);

        void onFlaggedPathResult(boolean isWebchatInterface, String path);

        void onFlaggedPathUriResult(boolean isWebchatInterface, String thumbnailPath, Uri uri);

        void onFlaggedPathThumbnailResult(boolean isWebchatInterface, String thumbnailPath, String path);
    }

    /**
     * onDenied also fires when the SDK config turns the storage request off, without the user
     * being asked.
     */
    public interface OnPermissionCallback {
        void onGranted();

        void onDenied();
    }
}
