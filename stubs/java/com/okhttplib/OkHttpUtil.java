// Stand-in for the OkHttp wrapper's OkHttpUtil: async GET/POST/upload/download on OkHttp 3, callbacks on the main thread.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient sharedClient;

    private final OkHttpClient client;
    private final Object tag;

    private OkHttpUtil(OkHttpClient client, Object tag) {
        this.client = client;
        this.tag = tag;
    }

    private static synchronized OkHttpClient sharedClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    public static OkHttpUtil getDefault(Object tag) {
        return new OkHttpUtil(sharedClient(), tag);
    }

    public static OkHttpUtil getDefault() {
        return getDefault(null);
    }

    public static Builder Builder() {
        return new Builder();
    }

    /** POSTs the addParamJson JSON, or else the addParam params as a form (empty when none). */
    public void doPostAsync(final HttpInfo info, final Callback callback) {
        RequestBody body;
        if (info.paramJson != null) {
            body = RequestBody.create(JSON, info.paramJson);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        send(request(info.url, info).post(body).build(), info, callback);
    }

    public void doGetAsync(final HttpInfo info, final Callback callback) {
        send(request(info.url, info).get().build(), info, callback);
    }

    /** POSTs a multipart form of the addParam params and the addUploadFile files. */
    public void doUploadFileAsync(final HttpInfo info, final ProgressCallback callback) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : info.params.entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue());
        }
        final String firstPath = info.uploadFiles.isEmpty() ? null : info.uploadFiles.get(0)[1];
        for (String[] file : info.uploadFiles) {
            File f = new File(file[1]);
            form.addFormDataPart(file[0], f.getName(), RequestBody.create(STREAM, f));
        }
        Request request = request(info.url, info)
                .post(new CountingBody(form.build(), callback)).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload " + info.url + ": " + e);
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                readAnswer(info, response);
                finish();
            }

            private void finish() {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponseMain(firstPath, info);
                    }
                });
            }
        });
    }

    /** Saves each addDownloadFile url to its path, reporting through that file's callback. */
    public void doDownloadFileAsync(final HttpInfo info) {
        for (final HttpInfo.DownloadFile file : info.downloadFiles) {
            client.newCall(request(file.url, info).get().build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "download " + file.url + ": " + e);
                    finish(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        File target = new File(file.path);
                        if (target.getParentFile() != null) {
                            target.getParentFile().mkdirs();
                        }
                        long total = body.contentLength();
                        long written = 0;
                        int lastPercent = -1;
                        byte[] buf = new byte[8192];
                        try (InputStream in = body.byteStream();
                             OutputStream out = new FileOutputStream(target)) {
                            for (int n; (n = in.read(buf)) != -1; ) {
                                out.write(buf, 0, n);
                                written += n;
                                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    progress(file.callback, written, total, false);
                                }
                            }
                        }
                        progress(file.callback, written, total < 0 ? written : total, true);
                        finish(file.path);
                    } catch (IOException e) {
                        Log.e(TAG, "download " + file.url + ": " + e);
                        finish(null);
                    }
                }

                private void finish(final String path) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            file.callback.onResponseMain(path, info);
                        }
                    });
                }
            });
        }
    }

    private Request.Builder request(String url, HttpInfo info) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : info.heads.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** Keeps the body of a 2xx answer in info; returns whether the answer was 2xx. */
    private static boolean readAnswer(HttpInfo info, Response response) {
        try (ResponseBody body = response.body()) {
            String text = body.string();
            info.retDetail = response.isSuccessful() ? text : null;
        } catch (IOException e) {
            Log.e(TAG, "reading " + response.request().url() + ": " + e);
            info.retDetail = null;
        }
        return info.retDetail != null;
    }

    private void send(Request request, final HttpInfo info, final Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, info.url + ": " + e);
                // Here a failure leaves retDetail null, while the library puts a description of
                // the failure into it.
                deliver(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(readAnswer(info, response));
            }

            private void deliver(final boolean ok) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (ok) {
                                callback.onSuccess(info);
                            } else {
                                callback.onFailure(info);
                            }
                        } catch (IOException e) {
                            Log.e(TAG, info.url + ": " + e);
                        }
                    }
                });
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void progress(final ProgressCallback callback, final long written,
                                 final long total, final boolean done) {
        final int percent = total > 0 ? (int) (written * 100 / total) : 0;
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onProgressMain(percent, written, total, done);
            }
        });
    }

    /** A request body that reports the bytes written through a ProgressCallback. */
    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback callback;

        CountingBody(RequestBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent != lastPercent || written == total) {
                        lastPercent = percent;
                        progress(callback, written, total, written == total);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    public static class Builder {
        private int readTimeout = 10;

        /** Read timeout in seconds. */
        public Builder setReadTimeout(int seconds) {
            readTimeout = seconds;
            return this;
        }

        public OkHttpUtil build(Object tag) {
            OkHttpClient client = sharedClient().newBuilder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS).build();
            return new OkHttpUtil(client, tag);
        }
    }
}
