// Stand-in for the OkHttp wrapper's HttpInfo: what to send (url, JSON, heads, params, files) and the answer's body.
package com.okhttplib;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.okhttplib.callback.ProgressCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpInfo {

    private static final Gson GSON = new Gson();

    String url;
    String paramJson;
    final Map<String, String> heads = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    /** Pairs of form key and file path. */
    final List<String[]> uploadFiles = new ArrayList<>();
    final List<DownloadFile> downloadFiles = new ArrayList<>();
    /** Body of a 2xx answer; null otherwise. */
    volatile String retDetail;

    public static Builder Builder() {
        return new Builder();
    }

    /** The answer's JSON body as a T, or null when there is no body or it does not parse. */
    public <T> T getRetDetail(Class<T> cla) {
        String body = retDetail;
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(body, cla);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    static class DownloadFile {
        final String url;
        final String path;
        final ProgressCallback callback;

        DownloadFile(String url, String path, ProgressCallback callback) {
            this.url = url;
            this.path = path;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final HttpInfo info = new HttpInfo();

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder addParamJson(String json) {
            info.paramJson = json;
            return this;
        }

        public Builder addHead(String name, String value) {
            info.heads.put(name, value);
            return this;
        }

        public Builder addParam(String key, String value) {
            info.params.put(key, value);
            return this;
        }

        public Builder addUploadFile(String key, String path) {
            info.uploadFiles.add(new String[]{key, path});
            return this;
        }

        public Builder addDownloadFile(String url, String path, ProgressCallback callback) {
            info.downloadFiles.add(new DownloadFile(url, path, callback));
            return this;
        }

        public HttpInfo build() {
            return info;
        }
    }
}
