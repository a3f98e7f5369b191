/*
 * Stand-in for the EChat SDK's image loader for its image browser (no registry serves either),
 * done with the served Glide.
 */
package com.landaria.imagebrowser.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class EChatEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
