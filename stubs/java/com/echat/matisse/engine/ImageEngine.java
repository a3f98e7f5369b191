/*
 * Stand-in for the EChat SDK's media picker image loading contract (no registry serves the SDK).
 */
package com.echat.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, ImageView imageView, Uri uri);
}
