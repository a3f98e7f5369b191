/*
 * Stub: the EChat customer-chat SDK's file uploader (no registry serves the SDK), done with the
 * served OkHttp. Posts the parameters as a multipart form: a File or a content Uri as a file part,
 * anything else as a text field; reports progress while the body is sent, then the response text
 * on a 2xx answer or the failure.
 */
package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.landaria.echatsdk.utils.EChatUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class HttpUploader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private Object tag;

    private HttpUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HttpUploader getInstance(Context context) {
        return new HttpUploader(context);
    }

    public HttpUploader setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpUploader tag(Object tag) {
        return setTag(tag);
    }

    public void upload(String url, Map<String, ?> params, final UploadCallback<String> callback) {
        Request request;
        try {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    form.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType(file.getName()), file));
                } else if (value instanceof Uri) {
                    Uri uri = (Uri) value;
                    String name = EChatUtils.queryUriFileName(context, uri);
                    form.addFormDataPart(entry.getKey(), name, new UriBody(context, uri, mediaType(name)));
                } else if (value != null) {
                    form.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            request = new Request.Builder().url(url).tag(tag)
                    .post(new ProgressBody(form.build(), callback)).build();
        } catch (Exception e) {
            // A missing or malformed url, or no parameter at all.
            callback.onFailure(String.valueOf(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure("HTTP " + response.code() + " " + body);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static MediaType mediaType(String fileName) {
        String type = TextUtils.isEmpty(fileName) ? "*/*" : EChatUtils.getMIMEType(fileName);
        return MediaType.parse("*/*".equals(type) ? "application/octet-stream" : type);
    }

    public interface UploadCallback<T> {
        void onSuccess(T data);

        void onFailure(String error);

        void onProgress(long total, long current);
    }

    /**
     * A content Uri's bytes, read as they are sent.
     */
    private static final class UriBody extends RequestBody {
        private final Context context;
        private final Uri uri;
        private final MediaType type;

        UriBody(Context context, Uri uri, MediaType type) {
            this.context = context;
            this.uri = uri;
            this.type = type;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                return fd == null ? -1 : fd.getStatSize();
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            try (Source source = Okio.source(in)) {
                sink.writeAll(source);
            }
        }
    }

    /**
     * Counts the bytes of the wrapped body as they are written and reports them.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadCallback<String> callback;

        ProgressBody(RequestBody delegate, UploadCallback<String> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callback.onProgress(total, written);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
