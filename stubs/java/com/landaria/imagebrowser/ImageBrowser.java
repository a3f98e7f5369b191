/*
 * Stand-in for the EChat SDK's image browser (no registry serves it): a plain full-screen dialog
 * that shows the chosen image through the given engine, with the caller's overlay view on top.
 * It shows one image; paging, indicator and orientation settings are taken and not applied.
 */
package com.landaria.imagebrowser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landaria.imagebrowser.engine.ImageEngine;
import com.landaria.imagebrowser.listeners.OnPageChangeListener;
import com.landaria.imagebrowser.model.ImageBrowserConfig;
import com.landaria.imagebrowser.model.ImagesModel;

import java.lang.ref.WeakReference;

public class ImageBrowser {

    private static WeakReference<Dialog> sDialog = new WeakReference<>(null);
    private static WeakReference<ImageView> sImageView = new WeakReference<>(null);

    private final Activity activity;
    private View shadeView;
    private int position;
    private ImageEngine engine;
    private OnPageChangeListener pageChangeListener;
    private ImagesModel imagesModel;

    private ImageBrowser(Activity activity) {
        this.activity = activity;
    }

    public static ImageBrowser with(Activity activity) {
        return new ImageBrowser(activity);
    }

    public ImageBrowser setIndicatorHide(boolean hide) {
        return this;
    }

    public ImageBrowser setCustomShadeView(View view) {
        this.shadeView = view;
        return this;
    }

    public ImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public ImageBrowser setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public ImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public ImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public ImageBrowser setImagesModel(ImagesModel imagesModel) {
        this.imagesModel = imagesModel;
        return this;
    }

    /**
     * Shows the image at the current position (the last one when the position is past the end).
     */
    public void show(View anchor) {
        if (imagesModel == null || imagesModel.getImageList().isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(position, imagesModel.getImageList().size() - 1));
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (shadeView != null) {
            root.addView(shadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (engine != null) {
            engine.loadImage(activity, imagesModel.getImageList().get(index).getCurrentUrl(), imageView);
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        finishImageBrowser();
        sDialog = new WeakReference<>(dialog);
        sImageView = new WeakReference<>(imageView);
        dialog.show();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(index);
        }
    }

    public static void finishImageBrowser() {
        Dialog dialog = sDialog.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        sDialog.clear();
        sImageView.clear();
    }

    public static ImageView getCurrentImageView() {
        return sImageView.get();
    }
}
