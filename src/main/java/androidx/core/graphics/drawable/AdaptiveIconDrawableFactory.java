/*
 * Wraps AdaptiveIconDrawable construction in a static method that takes the foreground layer
 * first.
 */
package androidx.core.graphics.drawable;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public final class AdaptiveIconDrawableFactory {

    public static AdaptiveIconDrawable create(Drawable foreground,
                                              Drawable background) {
        // The platform constructor takes the background before the foreground, so the arguments
        // are passed in swapped order.
        return new AdaptiveIconDrawable(background, foreground);
    }
}
