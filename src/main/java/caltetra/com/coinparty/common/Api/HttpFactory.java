package caltetra.com.coinparty.common.Api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.common.config.Constans;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for {@link HttpApi} on Constans.BASE_URL.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. http://127.0.0.1:8080) points every request
 * at that host instead of the hosts the code names; unset, the code's own URLs stand.
 */
public class HttpFactory {

    public static final String SERVER_PROPERTY = "coinparty.server";

    private static HttpApi sHttpApi;
    private static String sBaseUrl;

    /**
     * @return the server set by the system property, without a trailing slash, or null when unset
     */
    public static String serverOverride() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    public static synchronized HttpApi getHttpApi() {
        String server = serverOverride();
        String baseUrl = server != null ? server + "/" : Constans.BASE_URL;
        if (sHttpApi == null || !baseUrl.equals(sBaseUrl)) {
            sHttpApi = create(baseUrl, server != null);
            sBaseUrl = baseUrl;
        }
        return sHttpApi;
    }

    /** @param redirect whether baseUrl is the server setting, to which absolute requests go too */
    static HttpApi create(String baseUrl, boolean redirect) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(Constans.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constans.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constans.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        if (redirect) {
            // Absolute @Url requests (e.g. the WebRTC SDP address) name their own hosts.
            final HttpUrl target = HttpUrl.parse(baseUrl);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(redirect(request.url(), target)).build());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
