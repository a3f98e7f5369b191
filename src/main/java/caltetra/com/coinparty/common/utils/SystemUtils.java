/*
 * Reports whether the device lists any supported 64-bit ABI in Build.SUPPORTED_64_BIT_ABIS.
 */
package caltetra.com.coinparty.common.utils;

import android.os.Build;

/**
 * Description :系统相关信息管理工具类
 */

public class SystemUtils {

    /**
     * 是否为64位
     */
    public static boolean is64bit() {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis.length > 0;
    }
}
