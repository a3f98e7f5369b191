package caltetra.com.coinparty.common.utils;

import caltetra.com.coinparty.utils.DeviceUtils;

public class ConvertUtil {

    /**
     * value when str is null, blank or the text "null"; otherwise str as text. Same rule as
     * DeviceUtils.NVL.
     */
    public static String NVL(Object str, String value) {
        return DeviceUtils.NVL(str, value);
    }
}
