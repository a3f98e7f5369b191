/*
 * Stub: the EChat customer-chat SDK's text table (no registry serves the SDK): the user messages
 * that the SDK's code looks up by key, in Chinese like the app's own; an unknown key gives itself.
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class I18nUtils {

    private static final I18nUtils INSTANCE = new I18nUtils();

    private final Map<String, String> texts = new HashMap<>();

    private I18nUtils() {
        texts.put("saveSuccess", "保存成功");
        texts.put("saveFail", "保存失败");
        texts.put("space_not_enough", "存储空间不足");
        texts.put("choose_browser", "请选择浏览器");
        texts.put("please_install_browser", "请先安装浏览器");
        texts.put("openFail", "打开失败");
        texts.put("ExceedSizeLimit", "文件大小不能超过%dM");
        texts.put("fileNotExist", "文件不存在或无法读取");
        texts.put("fileEmpty", "文件为空");
    }

    public static I18nUtils getInstance(Context context) {
        return INSTANCE;
    }

    public String getString(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }
}
