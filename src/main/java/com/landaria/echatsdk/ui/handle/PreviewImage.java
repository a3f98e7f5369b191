/*
 * Opens a full-screen image browser over the host activity for a list of image URLs sent from the
 * page, with a custom overlay offering close and save buttons. handle() parses the JSON message,
 * showPreview() turns its urls into an ImagesModel, and showImageBrowser() builds the overlay and
 * starts the browser at the requested position shifted down by one. Saving takes one of three
 * paths: a synchronous save when the SDK config reports storage permission as allowed; otherwise,
 * below Android Q, opening the image URL in a browser; or, on Q and later, an off-thread save of
 * the displayed bitmap. Outcomes are reported through localized toasts.
 */
package com.landaria.echatsdk.ui.handle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.SdkConfig;
import com.landaria.echatsdk.model.PreViewImageMesage;
import com.landaria.echatsdk.ui.webview.AgentWeb;
import com.landaria.echatsdk.utils.EChatUtils;
import com.landaria.echatsdk.utils.FileUtils;
import com.landaria.echatsdk.utils.JsonUtil;
import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.PathUtils;
import com.landaria.echatsdk.utils.PermissionUtils;
import com.landaria.echatsdk.utils.SDCardUtils;
import com.landaria.echatsdk.utils.ThreadUtils;
import com.landaria.echatsdk.utils.ToastUtils;
import com.landaria.echatsdk.utils.helper.PermissionHelper;
import com.landaria.echatsdk.utils.privacy.I18nUtils;
import com.landaria.imagebrowser.ImageBrowser;
import com.landaria.imagebrowser.engine.EChatEngine;
import com.landaria.imagebrowser.listeners.OnPageChangeListener;
import com.landaria.imagebrowser.model.ImageBrowserConfig;
import com.landaria.imagebrowser.model.ImagesModel;

import java.util.ArrayList;

public class PreviewImage extends BaseHandle {
    /**
     * The mode bit the bridge requires before it dispatches to this handler.
     */
    public static final int MODE_PREVIEW = 2;
    /**
     * The functionName the page sends, and the key under which the bridge registers this handler.
     */
    public final static String FUNCTION_NAME = "previewImage";
    /**
     * Volatile so reads on any thread see the latest value; it is set and cleared inside the
     * synchronized showPreview().
     */
    private volatile boolean previewing = false;

    public PreviewImage(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getRequiredMode() {
        return MODE_PREVIEW;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String handle(String value) {
        // Any parse or display error is logged here, including a collected activity when the
        // browser is attached. The method always returns null, so the page gets no return value.
        try {
            PreViewImageMesage preViewImageMesage = PreViewImageMesage.parseObject(value);
            showPreview(preViewImageMesage);
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }
        return null;
    }

    private synchronized void showPreview(PreViewImageMesage preViewImageMsg) {
        // Nothing is shown for a missing message, a missing urls list or an empty one.
        if (preViewImageMsg == null || preViewImageMsg.urls == null || preViewImageMsg.urls.size() == 0)
            return;

        LogUtils.wTag(TAG, "handlePreviewImage: " + JsonUtil.toJSON(preViewImageMsg));

        if (previewing)
            return;

        previewing = true;
        try {
            // current is passed on unchanged; showImageBrowser subtracts one, so 1 selects the
            // first image and 0 or negative values clamp to it.
            int current = preViewImageMsg.current;
            ImagesModel model = new ImagesModel();
            ArrayList<ImagesModel.ImageBean> list = new ArrayList<>();

            // Only sourceImg of each entry is used, and each bean is marked as an origin image.
            // The order is kept, so indexes match the page's list.
            for (int i = 0; i < preViewImageMsg.urls.size(); i++) {
                PreViewImageMesage.ImageUrls imageUrls = preViewImageMsg.urls.get(i);

                ImagesModel.ImageBean itemBean = new ImagesModel.ImageBean();
                itemBean.setOriginImage(true);
                itemBean.setCurrentUrl(imageUrls.sourceImg);
                list.add(itemBean);
            }

            model.setImageList(list);
            showImageBrowser(current, model);
        } finally {
            // Cleared once the browser has been asked to show, or when setting it up throws;
            // not when it is closed.
            previewing = false;
        }
    }

    public void showImageBrowser(final int position, final ImagesModel imagesModel) {
        // The overlay is inflated without a parent and later handed to ImageBrowser as its custom
        // shade view.
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.echat_layout_image_custom_view, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final LinearLayout btn_look_pic = view.findViewById(R.id.btn_look_pic);
        final TextView tv_look_pic = view.findViewById(R.id.tv_look_pic);
        ImageView iv_download = view.findViewById(R.id.iv_download);

        // The look-pic button starts hidden, and the page listener hides it again on every page
        // change.
        btn_look_pic.setVisibility(View.GONE);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageBrowser.finishImageBrowser();
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least 50 * 1048576 = 52,428,800 bytes (50 MiB) free. That space
                // can be on mounted external storage that also has a non-empty app files path, or
                // in the data directory. Otherwise a long toast reports the lack of space.
                if ((SDCardUtils.isSDCardEnableByEnvironment()
                        && FileUtils.getFsAvailableSize(SDCardUtils.getSDCardPathByEnvironment()) >= 50 * 1048576L
                        && !TextUtils.isEmpty(PathUtils.getExternalAppFilesPath()))
                        || FileUtils.getFsAvailableSize(PathUtils.getDataPath()) >= 50 * 1048576L) {

                    // When the SDK config reports storage permission as allowed, the current image
                    // is saved on the click thread through saveImage(), which still checks the
                    // runtime permissions itself.
                    if (SdkConfig.getInstance().isStoragePermissionAllowed()) {
                        try {
                            ImageView imageView = ImageBrowser.getCurrentImageView();
                            // Without a current view there is nothing to save; here the exception
                            // is only logged, with no toast, unlike the Q path below.
                            if (imageView == null) {
                                throw new IllegalStateException("get imageview is null");
                            }
                            saveImage(imageView);
                        } catch (Exception e) {
                            LogUtils.eTag(TAG, e);
                        }
                    } else {
                        try {
                            // Below Android Q the image is not saved; its URL is opened in a
                            // browser instead. The index is position - 1 clamped at 0, the same as
                            // the browser's initial page, so it does not follow later swipes.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                Activity activity = getHostActivity();
                                EChatUtils.openBrowser(activity, imagesModel.getImageList().get(position - 1 >= 0 ? (position - 1) : 0).getCurrentUrl());
                            } else {
                                // Captured before going off-thread. If it is null, this throws
                                // and the catch below shows "saveFail".
                                final ImageView currentImageView = ImageBrowser.getCurrentImageView();
                                if (currentImageView == null) {
                                    throw new IllegalStateException("get imageview is null");
                                }
                                // The bitmap is read from the view's drawable on the click thread,
                                // and only the bitmap itself is passed into the background task.
                                currentImageView.buildDrawingCache(true);
                                currentImageView.buildDrawingCache();
                                // A drawable that is not a BitmapDrawable throws here,
                                // which also ends in "saveFail".
                                final Bitmap bitmap = ((BitmapDrawable) currentImageView.getDrawable()).getBitmap();
                                //耗时的异步操作
                                ThreadUtils.executeByCpu(new ThreadUtils.ThreadTask<Boolean>() {
                                    @Override
                                    public Boolean doInBackground() {
                                        //保存bitmap至本地
                                        if (bitmap != null) {
                                            // Each save gets a fresh name, Picture_<current
                                            // milliseconds>.jpg, under an "EChat" location.
                                            Uri imageFileUri = EChatUtils.makeImageFileUri(getHostActivity(), "EChat", "Picture_" + System.currentTimeMillis() + ".jpg");
                                            return EChatUtils.savetBitmapToUri(getHostActivity(), bitmap, imageFileUri);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public void onSuccess(Boolean imageDrawable) {
                                        // The Boolean returned by doInBackground chooses between
                                        // the success toast and the failure toast.
                                        if (imageDrawable) {
                                            ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveSuccess"));
                                        } else {
                                            ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveFail"));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancellation and failure both show saveFail; only
                                        // failure logs the cause.
                                        ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveFail"));
                                    }

                                    @Override
                                    public void onFail(Throwable t) {
                                        LogUtils.eTag(TAG, t);
                                        ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveFail"));
                                    }

                                });
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(TAG, e);
                            ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveFail"));
                        }
                    }
                } else {
                    ToastUtils.showLong(I18nUtils.getInstance(getHostActivity()).getString("space_not_enough"));
                }
            }
        });

        // The initial page is position - 1 clamped at 0; for example, position 3 opens the third
        // image and position 0 opens the first. The browser attaches to the decor view of the
        // weakly held activity, which throws if that activity has been collected.
        ImageBrowser.with(getHostActivity())
                .setIndicatorHide(true)
                .setCustomShadeView(view)
                .setCurrentPosition(position - 1 >= 0 ? position - 1 : 0)
                .setImageEngine(new EChatEngine())
                .setScreenOrientationType(getScreenOrientation())
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int pageStartIndex) {
                        // Both the look-pic button and its label are hidden on every page
                        // selection.
                        btn_look_pic.setVisibility(View.GONE);
                        tv_look_pic.setVisibility(View.GONE);
                    }
                })
                .setImagesModel(imagesModel)
                .show(getActivity().getWindow().getDecorView());
    }

    /*保存图片*/
    private void saveImage(final ImageView imageView) {
        // Both read and write external storage must be granted. Otherwise the permission is
        // requested and, once granted, this method runs again from the start.
        if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            imageView.buildDrawingCache(true);
            imageView.buildDrawingCache();
            Drawable drawable = imageView.getDrawable();
            Bitmap bitmap;
            try {
                // A null drawable, or one that is not a BitmapDrawable, yields a null bitmap. That
                // null is still passed to savetBitmapToUri, whose result picks the toast.
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
                bitmap = null;
            }

            Uri imageFileUri = EChatUtils.makeImageFileUri(getHostActivity(), "EChat", "Picture_" + System.currentTimeMillis() + ".jpg");
            boolean b = EChatUtils.savetBitmapToUri(getHostActivity(), bitmap, imageFileUri);
            // The drawing cache is switched off again after the save attempt, whatever its result.
            imageView.buildDrawingCache(false);
            if (b) {
                ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveSuccess"));
            } else {
                ToastUtils.showShort(I18nUtils.getInstance(getHostActivity()).getString("saveFail"));
            }

        } else {
            requestStoragePermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // 保存图片到相册
                    saveImage(imageView);
                }

                @Override
                public void onDenied() {
                    // On denial nothing is saved, and PermissionHelper's settings dialog is shown
                    // instead.
                    PermissionHelper.showSettingsDialog(getHostActivity());
                }
            });
        }
    }

    private void requestStoragePermission(PermissionUtils.PermissionCallback callback) {
        // Requests the whole storage permission group. When a rationale is due, PermissionHelper
        // shows its dialog with the token that continues or cancels the request.
        PermissionUtils.permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.PermissionRationale() {
                    @Override
                    public void onRationale(PermissionUtils.PermissionRationale.RationaleToken shouldRequest) {
                        PermissionHelper.showRationaleDialog(shouldRequest, getHostActivity());
                    }
                })
                .callback(callback)
                .request();
    }

    private ImageBrowserConfig.ScreenOrientationType getScreenOrientation() {
        // Maps the SDK orientation value: 1 gives portrait, -1 and 4 give the default, and any
        // other value gives landscape; for example, 0 or 6 become landscape.
        int ot = SdkConfig.getInstance().getOrientation();
        ImageBrowserConfig.ScreenOrientationType orientationType;
        if (ot == 1) {
            orientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
        } else if (ot != -1 && ot != 4) {
            orientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Landscape;
        } else {
            orientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
        }
        return orientationType;
    }

    /**
     * Returns the weakly held activity, so it yields null once that activity has been collected.
     */
    private Activity getHostActivity() {
        return getActivity();
    }
}
