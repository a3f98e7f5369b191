package caltetra.com.coinparty.common.Api;

import caltetra.com.coinparty.common.config.Constans;

/**
 * Retrofit client on Constans.TCP_URL, the push server allocator; the same server setting as
 * {@link HttpFactory} applies.
 */
public class HttpSocketFactory {

    private static HttpApi sHttpApi;
    private static String sBaseUrl;

    public static synchronized HttpApi getHttpApi() {
        String server = HttpFactory.serverOverride();
        String baseUrl = server != null ? server + "/" : Constans.TCP_URL;
        if (sHttpApi == null || !baseUrl.equals(sBaseUrl)) {
            sHttpApi = HttpFactory.create(baseUrl, server != null);
            sBaseUrl = baseUrl;
        }
        return sHttpApi;
    }
}
