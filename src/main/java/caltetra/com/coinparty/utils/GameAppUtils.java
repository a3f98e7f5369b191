/*
 * Static accessors that reach app-wide state through the application singleton and other holders.
 * The system-info and user-info getters return a fresh empty bean instead of null.
 */
package caltetra.com.coinparty.utils;

import android.app.Application;

import com.google.gson.Gson;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;

/**
 * 封装的Context为Application
 */

public class GameAppUtils {

    /**
     * The empty bean is not stored anywhere, so changes made to it are lost and each call gives a
     * new object.
     */
    public static SystemInfoEntity.DataBean getSystemInfoBean() {
        if (SystemSingleton.getInstance().getSystemInfo() == null) {

            return new SystemInfoEntity.DataBean();
        }
        return SystemSingleton.getInstance().getSystemInfo();
    }

    public static Application getInstance() {
        return ApplicationEntrance.getInstance();
    }

    public static Gson getGson() {
        return ApplicationEntrance.getInstance().getGson();
    }

    public static String getChannel() {
        return ApplicationEntrance.getInstance().getChannel();
    }

    /**
     * Falls back to an empty bean when either the cached entity or its data is missing, so callers
     * never get null.
     */
    public static UserInfoEntity.DataBean getUserInfo() {
        UserInfoEntity userInfoEntity = HomeDialogUtils.getsUserInfoEntity();
        if (userInfoEntity != null && userInfoEntity.data != null) {
            return userInfoEntity.data;
        } else {
            return new UserInfoEntity.DataBean();
        }
    }

}
