/*
 * Wraps HTTP(S) calls over HttpURLConnection and returns each response body as a String, or null
 * when the call fails or ends on an unhandled status. postData sends a text body by POST and
 * accepts only the single hostname its verifier allows. getWithRedirect and get issue GETs that
 * can be bound to an Android Network; on a 302 they call each other by the Location scheme, so a
 * redirect chain keeps the same Network but drops the caller's headers. The messageId field
 * persists across calls and feeds the JSON that getWithRedirect builds from an err_code in a
 * redirect query.
 */
package com.mobile.auth.network;

import android.net.Network;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.log.AuthLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class HttpRequester {

    /**
     * Last messageid value read from a redirect query; it is never reset, so an err_code result
     * carries whatever messageid was seen most recently on this instance.
     */
    private String messageId = "";

    /**
     * Hostname check used only by postData: the exact-match test below is its sole path to true,
     * so any other name, or an exception while logging, rejects the TLS handshake.
     */
    class UploadHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            try {
                if ("upload.gateway.example".equals(hostname)) {
                    return true;
                }
                AuthLogger.error("verify hostname:" + hostname);
            } catch (Throwable t) {
                ExceptionReporter.report(t);
            }
            return false;
        }
    }

    /**
     * Drains the stream in 1 KB chunks and decodes it with the platform default charset; returns
     * null if reading throws, and closes the stream in every case, so callers must not reuse it.
     */
    private String readStream(InputStream is) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] data = baos.toByteArray();
            // Decoding happens once on the whole buffer, so a multi-byte character split across
            // two 1 KB reads is still decoded correctly.
            result = new String(data);
        } catch (Exception e) {
            AuthLogger.error("streamToString:" + e.getMessage());
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * POSTs data as text/plain and returns the body only on status 200; any other status, or any
     * exception, yields null after disconnecting.
     */
    public String postData(String rquri, String data) {
        HttpsURLConnection conn = null;
        try {

            AuthLogger.debug(rquri);
            SSLContext sc = SSLContext.getInstance("TLS");
            // No custom trust managers: the platform's default certificate validation applies.
            sc.init(null, null, new SecureRandom());
            URL url = new URL(rquri);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            // Pins the accepted hostname for this request; the TLS context above still uses
            // default trust, so a certificate must validate and the name must match.
            conn.setHostnameVerifier(new UploadHostnameVerifier());
            conn.setSSLSocketFactory(sc.getSocketFactory());
            conn.setRequestProperty("Content-Type", "text/plain");
            conn.addRequestProperty("Connection", "close");
            conn.connect();

            // An empty or null body skips the write entirely, leaving a POST with no content.
            if (!TextUtils.isEmpty(data)) {
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                // getBytes uses the platform default charset, matching how readStream decodes
                // replies.
                dos.write(data.getBytes());
                dos.flush();
                dos.close();
            }

            AuthLogger.debug("getResponseCode:" + conn.getResponseCode());

            // Redirects are followed automatically here, so this status reflects the final hop
            // rather than a 302.
            if (conn.getResponseCode() == 200) {
                InputStream in = conn.getInputStream();
                String body = readStream(in);
                return body;
            }

        } catch (Exception e) {
            AuthLogger.error("uploadLogs:" + e.getMessage());
        } finally {
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        return null;
    }

    /**
     * HTTPS GET that handles redirects itself: 200 returns the body, 302 either yields an error
     * JSON from the query or follows Location, and anything else returns null.
     */
    public String getWithRedirect(String rquri, HashMap<String, String> header, Network network) {
        HttpsURLConnection conn = null;
        try {
            AuthLogger.debug(rquri);

            SSLContext sc = SSLContext.getInstance("TLS");
            // No custom trust managers: the platform's default certificate validation applies.
            sc.init(null, null, new SecureRandom());

            URL url = new URL(rquri);
            // When a Network is given the socket is opened on it, so the request uses that
            // network's route instead of the default one.
            if (network != null) {
                conn = (HttpsURLConnection) network.openConnection(url);
            } else {
                conn = (HttpsURLConnection) url.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            // Automatic redirects are turned off so a 302 reaches the code below and its query can
            // be inspected before following.
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");

            conn.setSSLSocketFactory(sc.getSocketFactory());
            conn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

            // Caller headers apply to this hop only; the recursive calls below pass null.
            if (null != header) {
                Iterator<String> iterator = header.keySet().iterator();
                while (iterator.hasNext()) {
                    String h = iterator.next();
                    conn.setRequestProperty(h, header.get(h));
                }
            }

            conn.addRequestProperty("Connection", "keep-alive");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                String body = readStream(is);
                return body;
            } else if (conn.getResponseCode() == 302) {
                String urlPath = conn.getHeaderField("Location");
                if (TextUtils.isEmpty(urlPath)) {
                    return null;
                }
                // The redirect query may carry a messageid and an err_code reported by the gateway.
                String[] values = urlPath.split("\\?");
                if (null != values && values.length == 2) {
                    String[] redirectParams = values[1].split("&");
                    if (null != redirectParams) {
                        // Parameters are checked in order, so messageid must come before err_code
                        // for its value to appear in the result; in the example above messageId
                        // becomes "abc" first.
                        for (int i = 0; i < redirectParams.length; i++) {
                            if (redirectParams[i].contains("messageid=")) {
                                String[] kv = redirectParams[i].split("=");
                                // A value containing '=' splits into more than two pieces and is
                                // ignored, keeping the previous messageId.
                                if (kv.length == 2) {
                                    messageId = kv[1];
                                }
                            }
                            if (redirectParams[i].contains("err_code=")) {
                                String[] kv = redirectParams[i].split("=");
                                // A malformed err_code such as "err_code=" or one with an extra
                                // '=' is skipped and scanning continues.
                                if (kv.length != 2) {
                                    continue;
                                }

                                String code = kv[1];
                                JSONObject object = new JSONObject();
                                object.put("code", code);
                                // Each known code maps to a fixed message; any other value falls
                                // to the generic text with the code embedded in parentheses.
                                if (code.equals("-1")) {
                                    object.put("msg", "(-1)ret_url长度超限(最大1024)");
                                } else if (code.equals("-2")) {
                                    object.put("msg", "(-2)公网IP校验错误(未匹配到省分信息)");
                                } else if (code.equals("-4")) {
                                    object.put("msg", "(-4)缺失APPID");
                                } else if (code.equals("-5")) {
                                    object.put("msg", "(-5)当前省分暂不支持取号");
                                } else if (code.equals("-10")) {
                                    object.put("msg", "(-10)系统内部错误");
                                } else if (code.equals("-11")) {
                                    object.put("msg", "(-11)私网IP校验错误");
                                } else {
                                    object.put("msg", "(" + code + ")未知错误");
                                }
                                // Tracing the example, this returns
                                // {"code":"-4","msg":...,"data":"abc"} without following the
                                // redirect.
                                object.put("data", messageId);
                                return object.toString();
                            }
                        }
                    }
                }
                // With no err_code present, the redirect is followed: an https Location stays on
                // this method with its TLS setup, anything else goes to get.
                if (!TextUtils.isEmpty(urlPath)) {
                    if (urlPath.toLowerCase().startsWith("https")) {
                        return getWithRedirect(urlPath, null, network);
                    } else {
                        return get(urlPath, null, network);
                    }
                }
            }
        } catch (Exception e) {
            AuthLogger.error("requestGets error!" + e.getMessage());
            AuthLogger.info("rquri:" + rquri);
            AuthLogger.error(e);
        } finally {
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        return null;
    }

    /**
     * Plain GET that works for any URL scheme the connection supports, without the custom TLS
     * setup; same 200 and 302 handling as getWithRedirect minus the err_code parsing.
     */
    public String get(String rquri, HashMap<String, String> header, Network network) {
        HttpURLConnection conn = null;
        try {
            AuthLogger.debug(rquri);
            URL url = new URL(rquri);
            if (network != null) {
                conn = (HttpURLConnection) network.openConnection(url);
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            // Turned off so that a 302 reaching an https Location is handed to getWithRedirect,
            // which parses its query.
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");

            if (null != header) {
                Iterator<String> iterator = header.keySet().iterator();
                while (iterator.hasNext()) {
                    String h = iterator.next();
                    conn.setRequestProperty(h, header.get(h));
                }
            }

            conn.addRequestProperty("Connection", "keep-alive");
            conn.connect();

            AuthLogger.debug("getResponseCode:" + conn.getResponseCode());
            AuthLogger.info("responseCode:" + conn.getResponseCode());

            // The body is returned only for 200; other statuses fall through to the null return
            // after disconnect.
            if (conn.getResponseCode() == 200) {
                return readStream(conn.getInputStream());
            } else if (conn.getResponseCode() == 302) {
                String urlPath = conn.getHeaderField("Location");
                // Following passes null headers, so only the first request of a chain carries
                // caller headers.
                if (!TextUtils.isEmpty(urlPath)) {
                    if (urlPath.toLowerCase().startsWith("https")) {
                        return getWithRedirect(urlPath, null, network);
                    } else {
                        return get(urlPath, null, network);
                    }
                }
            }
        } catch (Exception e) {
            AuthLogger.error("requestGet error!" + e.getMessage());
            AuthLogger.info("rquri:" + rquri);
            AuthLogger.error(e);
        } finally {
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable e) {
                ExceptionReporter.report(e);
            }
        }
        return null;
    }

}
