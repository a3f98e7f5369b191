/*
 * Stub: the EChat customer-chat SDK's GIF filter for the media picker (no registry serves the
 * SDK): a GIF must be at least the given width and height and no larger than the given bytes;
 * anything else passes.
 */
package com.landaria.echatsdk.utils.imageloader;

import com.echat.matisse.filter.Filter;

public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final long maxSize;

    public GifSizeFilter(int minWidth, int minHeight, long maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(String mimeType, int width, int height, long size) {
        if (!"image/gif".equals(mimeType)) {
            return true;
        }
        return width >= minWidth && height >= minHeight && size <= maxSize;
    }
}
