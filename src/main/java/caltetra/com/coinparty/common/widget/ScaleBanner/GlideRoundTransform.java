/*
 * Glide bitmap transformation that first centre-crops the source to the requested output size
 * through the bitmap pool, then rounds the corners of that crop with a radius fixed in pixels at
 * construction. equals, hashCode and updateDiskCacheKey depend only on the ID string and that
 * radius. Glide therefore treats two instances with the same pixel radius as one transformation
 * for memory and disk caching.
 */
package caltetra.com.coinparty.common.widget.ScaleBanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the target size and rounds its corners.
 * The radius is given in dp and converted with the context's display density.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "caltetra.com.coinparty.common.widget.ScaleBanner.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int mRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // dp to px, rounded: 8 dp at density 2.75 gives 22 px, so the same dp value can give
        // different keys on screens of different density.
        mRadius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as four big-endian bytes, so each pixel radius gets its own
        // disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
