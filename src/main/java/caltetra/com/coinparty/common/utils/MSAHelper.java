/*
 * Fetches the device OAID through the MSA SDK and hands valid values to an AppIdsUpdater.
 * getDeviceIds first initialises the SDK certificate once per instance: it uses the
 * server-provided cert, or else a PEM file from assets. It then sets a timeout and starts the SDK
 * with this object as its listener. On error codes it calls onSupport itself with an empty
 * supplier. On the async code it leaves the callback to the SDK. onSupport forwards only
 * supported, non-empty OAIDs that differ from the two all-zero strings, and only when a callback
 * is present.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.system.SystemSingleton;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;

public class MSAHelper implements IIdentifierListener {
    /**
     * 与 SDK 版本号比对
     */
    public static final int HELPER_VERSION_CODE = 20220520;
    public static final String TAG = "MSAHelper";
    public static final String ASSET_FILE_NAME_CERT = "com.caltetra.ddzww.cert.pem";

    /**
     * onSupport treats this value and the next one as "no OAID" and does not forward them.
     */
    public static final String HW_NO_OAID_STRING = "00000000-0000-0000-0000-000000000000";
    public static final String DEFAULT_NO_OAID_STRING = "00000000000000000000000000000000";

    /**
     * 获取到有效 OAID 时的回调
     */
    private final AppIdsUpdater appIdsUpdater;

    public MSAHelper(AppIdsUpdater callbackListener) {
        this.appIdsUpdater = callbackListener;
        int version = MdidSdkHelper.SDK_VERSION_CODE;
        if (version != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }
    }

    /**
     * Passed to InitSdk as its logging switch.
     */
    public boolean isSDKLogOn = Constans.isDebug;

    /**
     * Set only when InitCert returns true, so a failed or skipped init is retried on the next
     * getDeviceIds call on the same instance.
     */
    private boolean isCertInit = false;

    public void getDeviceIds(Context cxt, boolean isSupportedOAID,boolean isSupprotedAAID,boolean isSupportedVAID) {
        // init cert
        if (!isCertInit) {
            try {
                String certHeader = "";
                SystemInfoEntity.DataBean dataBean = SystemSingleton.getInstance().getSystemInfo();
                if (dataBean != null) {
                    certHeader = dataBean.safeCert;
                }
                if (TextUtils.isEmpty(certHeader)) {
                    certHeader = loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT);
                }
                // 判空处理
                if (TextUtils.isEmpty(certHeader)) {
                    // Without a certificate the SDK is never started, so appIdsUpdater gets no
                    // callback from this call.
                    return;
                }

                isCertInit = MdidSdkHelper.InitCert(cxt, certHeader);
            } catch (Error e) {
                e.printStackTrace();
            }

            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Stays 0 if InitSdk throws an Error. That lands in the unknown-code branch, which makes
        // no callback.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn,isSupportedOAID, isSupprotedAAID, isSupportedVAID, this);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Passed to onSupport on failure codes so that these paths run through the same null and
        // validity checks as an SDK callback.
        IdSupplierImpl _supplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_supplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_supplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_supplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_supplier);
        } else if (errCode == 1008614) {
            // No fallback here. The SDK is expected to call onSupport on this listener later.
            Log.i(TAG, "result delay (async)");
            // 接入方等待
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_supplier);
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
            // 能进到这里来的情况，只有是不需要等待的（已经获取到idsupplier）
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }

        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        boolean isSupport = _supplier.isSupported();
        String _OAID = _supplier.getOAID();
        Log.d(TAG, "onSupport: oaid: \n" + _OAID + "==isSupported==" + isSupport);
        if (isSupport) {
            // Rejects empty values and both all-zero placeholders before notifying.
            if(!TextUtils.isEmpty(_OAID) && !HW_NO_OAID_STRING.equals(_OAID) && !DEFAULT_NO_OAID_STRING.equals(_OAID)){
                appIdsUpdater.onIdsValid(_OAID);
            }
        }

    }

    public interface AppIdsUpdater {
        void onIdsValid(String _oaid);
    }

    /**
     * 读取Assets中文件
     * @param ctx
     * @param pemName 文件名字
     * @return 文件内容，失败时为空字符串
     */
    public static String loadPemFromAssetFile(Context ctx, String pemName) {
        InputStream in = null;
        try {
            in = ctx.getAssets().open(pemName);
            // Re-appends '\n' after each line, so the PEM line structure is kept and the result
            // always ends with a newline.
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while((line = bf.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            return stringBuilder.toString();
        } catch(IOException e) {
            // An unreadable asset yields "", which getDeviceIds treats as having no certificate.
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }
}
