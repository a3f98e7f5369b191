/*
 * Each constructor argument is paired with two settings keys, one for the last fetched address and
 * one for that list's text. start and startDownloadRoomWord both hand the work to a new thread
 * that calls download, which makes a blocking GET through one shared, lazily created client.
 * download only writes settings after a successful response, and it writes the text before the
 * address.
 */
package caltetra.com.coinparty.modular.download;

import android.content.Context;

import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the sensitive-word lists named in the system info and keeps each list's text in the
 * settings (UserUtils.SP_SENSTIVE_*_MSG), where InputUtils checks text against them. A list is
 * fetched again only when its address changed or its text is missing.
 */
public class AppStartDownloadUtils {

    private static final String TAG = "AppStartDownloadUtils";

    private static OkHttpClient sClient;

    private final Context mContext;
    /**
     * Each row is {address, key of last fetched address, key of stored text}, fetched in row
     * order.
     */
    private final String[][] mLists;

    public AppStartDownloadUtils(Context context, String adUrl, String nickNameUrl, String msgUrl,
                                 String politicalUrl, String safeUrl) {
        // The application context outlives the calling screen, so the background thread can keep
        // using it.
        mContext = context.getApplicationContext();
        mLists = new String[][]{
                {adUrl, UserUtils.SP_SENSTIVE_AD_URL, UserUtils.SP_SENSTIVE_AD_MSG},
                {nickNameUrl, UserUtils.SP_SENSTIVE_NICKNAME_URL, UserUtils.SP_SENSTIVE_NICKNAME_MSG},
                {msgUrl, UserUtils.SP_SENSTIVE_URL, UserUtils.SP_SENSTIVE_MSG},
                {politicalUrl, UserUtils.SP_SENSTIVE_POLITICAL_URL, UserUtils.SP_SENSTIVE_POLITICAL_MSG},
                {safeUrl, UserUtils.SP_SENSTIVE_SAFE_URL, UserUtils.SP_SENSTIVE_SAFE_MSG},
        };
    }

    /**
     * Fetches the lists one after another on a background thread.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // download catches its own failures, so one bad list does not stop the later rows.
                for (String[] list : mLists) {
                    download(mContext, list[0], list[1], list[2]);
                }
            }
        }, TAG).start();
    }

    /**
     * Fetches one list (the room barrage list) on a background thread.
     */
    public static void startDownloadRoomWord(Context context, final String url, final String urlKey, final String msgKey) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(appContext, url, urlKey, msgKey);
            }
        }, TAG).start();
    }

    /**
     * Synchronized so that threads started together still share a single client.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    private static void download(Context context, String url, String urlKey, String msgKey) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // A list is skipped only when the stored address matches and its text is non-empty; a
        // matching address with empty text is fetched again.
        if (url.equals(SPUtil.getString(context, urlKey)) && !StringUtil.isEmpty(SPUtil.getString(context, msgKey))) {
            return;
        }
        try {
            // execute blocks until the response arrives, which is why callers run this off the
            // main thread.
            Response response = getClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (response.isSuccessful() && response.body() != null) {
                    SPUtil.setString(context, msgKey, response.body().string());
                    // The address is saved last, so it only marks a list whose text was already
                    // stored.
                    SPUtil.setString(context, urlKey, url);
                }
            } finally {
                // Closing releases the connection, including when the response was unsuccessful
                // and nothing was stored.
                response.close();
            }
        } catch (Exception e) {
            // Failures only log, leaving the settings unchanged, so the next call retries the same
            // list.
            Log.e(TAG, "download " + url + " failed: " + e);
        }
    }
}
