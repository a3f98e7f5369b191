/*
 * Stand-in for the image browser's image loading contract (the EChat SDK's image browser, which
 * no registry serves).
 */
package com.landaria.imagebrowser.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
