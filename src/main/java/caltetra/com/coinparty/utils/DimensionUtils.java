package caltetra.com.coinparty.utils;

import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * dp to pixels with the system display metrics; the same conversion as DensityUtils.
 */
public class DimensionUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
