/*
 * Stub: the EChat customer-chat SDK's image loader for the media picker (no registry serves the
 * SDK), done with the served Glide.
 */
package com.landaria.echatsdk.utils.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.echat.matisse.engine.ImageEngine;

public class MatisseImageEngine implements ImageEngine {

    private static final MatisseImageEngine INSTANCE = new MatisseImageEngine();

    public static MatisseImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
