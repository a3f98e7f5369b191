/*
 * Process-wide holder for system info, kept in memory and also as JSON through SPUtil under
 * SP_S_SYSTEM_INFO. setSystemInfo writes to both stores. getSystemInfo reloads from storage only
 * while the memory field is null, so the value outlives a process restart.
 */
package caltetra.com.coinparty.modular.system;

import android.text.TextUtils;

import com.google.gson.Gson;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;

public class SystemSingleton {
    private static final SystemSingleton ourInstance = new SystemSingleton();

    public static SystemSingleton getInstance() {
        return ourInstance;
    }

    private SystemSingleton() {
    }

    private SystemInfoEntity.DataBean systemInfo;
    public Gson mGson = new Gson();

    public void setSystemInfo(SystemInfoEntity.DataBean data) {
        // Memory is set before the write, so reads in this process see new data even while storage
        // catches up.
        this.systemInfo = data;
        SPUtil.setString(ApplicationEntrance.getInstance(), "SP_S_SYSTEM_INFO", ApplicationEntrance.getInstance().getGson().toJson(data));
    }

    public SystemInfoEntity.DataBean getSystemInfo() {
        // Returns null when nothing is cached and the stored string is empty or absent.
        if (systemInfo == null) {
            String systemInfoJson = SPUtil.getString(ApplicationEntrance.getInstance(), "SP_S_SYSTEM_INFO");
            if (!TextUtils.isEmpty(systemInfoJson)) {
                SystemInfoEntity.DataBean systemInfoJsonData = ApplicationEntrance.getInstance().getGson().fromJson(systemInfoJson, SystemInfoEntity.DataBean.class);
                this.systemInfo = systemInfoJsonData;
            }
        }
        return systemInfo;
    }

}
