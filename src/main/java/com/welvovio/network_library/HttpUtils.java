/*
 * Wraps the OkHttpUtil library for this app: JSON POST and plain GET calls run through its async
 * methods and turn the reply into a caller-chosen class with HttpInfo.getRetDetail before
 * reporting to a GsonCallBack. A non-null parsed object goes to onSuccess, while a network failure
 * or a null parse goes to onFailure with the raw HttpInfo. File upload and download add progress
 * callbacks, and upload also requires a state value in the reply. Each instance keeps only the
 * Context used to reach the shared client, so results arrive solely through callbacks.
 */
package com.welvovio.network_library;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welvovio.network_library.request.BaseRequest;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.IOException;
import java.util.List;

public class HttpUtils {

    /**
     * Passed to OkHttpUtil.getDefault for the POST and GET calls; postFile and downLoad do not use
     * it.
     */
    private Context context;

    private final String HEADER = "Header";
    private final String ACTIVEIDENTIFY = "ActiveIdentify";
    /**
     * Form field name under which postFile attaches the file contents.
     */
    private final String STORE = "file";
    /**
     * Form parameter name whose value is the local file path, sent alongside the file itself.
     */
    private final String FILES = "files";
    private final String ANDROID_STORE = "android_newjustbehere";

    public HttpUtils(Context context){
        this.context = context;
    }

    /**
     * Unlike the three-argument overload below, nothing here logs or catches exceptions, so a
     * throw while parsing or inside the callback is not handled in this method.
     */
    public void HttpPost(String url, String jsonTime, BaseRequest baseRequest, final Class cla, final GsonCallBack callback){
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .addParamJson(new Gson().toJson(baseRequest))
                .build();
        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if(callback != null){
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                if(callback!=null){
                    Object object = info.getRetDetail(cla);
                    if(object!=null){
                        callback.onSuccess(object);
                    }else {
                        callback.onFailure(info);
                    }
                }
            }
        });
    }


    /**
     * 发送请求
     */
    public void HttpPost(String url, BaseRequest baseRequest, final Class cla, final GsonCallBack callback){
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .addParamJson(new Gson().toJson(baseRequest))
                .build();
        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) {
                Log.e("HttpPost-onSuccess","onFailure-HttpInfo");
                if(callback != null){
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) {
                // told is set right after getRetDetail returns and before either callback runs,
                // which is what lets the catch block tell a parse error from an error thrown
                // inside the caller's handler; moving it would change which errors reach
                // onFailure.
                boolean told = false;
                try {
                    if(callback!=null){
                        Object object = info.getRetDetail(cla);
                        told = true;
                        if(object!=null){
                            callback.onSuccess(object);
                        }else {
                            callback.onFailure(info);
                        }
                    }else {
                        // With no callback the reply is never parsed, only logged.
                        Log.e("HttpPost-onSuccess","callback ==null");
                    }
                }catch (Exception e){
                    Log.e("HttpPost-onSuccess",e.toString());
                    // A body that fails to parse is a failure; a throw from the caller's own handler is only logged.
                    if(callback!=null && !told){
                        callback.onFailure(info);
                    }
                }
            }
        });
    }

    /**
     * 发送 IM 请求，只回调失败
     */
    public void HttpPostIm(String url,final GsonCallBack callback) {
        // No body parameters are added; the only extra is a fixed User-Agent header, and the
        // request is still sent as POST.
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .addHead("User-Agent","Android-TT")
                .build();
        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if (callback != null) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * 上传文件
     */
    public void postFile(String filePath, final UpdataFileCallBack callBack){
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://server.example/api/login/upload")
                .addParam(FILES, filePath)
                .addUploadFile(STORE, filePath)
                .build();
        // Uses getDefault() without the context, unlike the JSON calls.
        OkHttpUtil.getDefault().doUploadFileAsync(info, new ProgressCallback() {
            @Override
            public void onResponseMain(String filePath, HttpInfo info) {
                if(callBack!=null){
                    UpDateFileResp retDetail = info.getRetDetail(UpDateFileResp.class);
                    // Success needs a parsed reply whose state is exactly 1, and only its data
                    // list is handed on; a reply with state 0 or any other value, or one that does
                    // not parse, goes to onFailure with the raw HttpInfo.
                    if(retDetail!=null && retDetail.getState()==1){
                        callBack.onSuccess(retDetail.getData());
                    }else {
                        callBack.onFailure(info);
                    }
                }
            }

            @Override
            public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
                if(callBack!=null){
                    // Progress values are forwarded unchanged from the library to the caller.
                    callBack.onProgress(percent,bytesWritten,contentLength,done);
                }
            }
        });
    }

    public interface UpdataFileCallBack {

        void onProgress(int percent, long bytesWritten, long contentLength, boolean done);

        /**
         * Receives only the data list of the upload reply, not the whole UpDateFileResp.
         */
        void onSuccess(List<UpDateFileResp.DataBean> object);

        void onFailure(HttpInfo httpInfo);
    }

    public interface QiNiuUploadFileCallBack {

        void onProgress(double progress);

        void onSuccess(String object);

        void onFailure(String info);
    }

    /**
     * 下载文件
     */
    public void downLoad(String url, String filePath, ProgressCallback progressCallback) {
        // The target path and the progress callback travel inside the HttpInfo, so download
        // progress and completion reach the caller only through progressCallback.
        HttpInfo info = HttpInfo.Builder().addDownloadFile(url,filePath,progressCallback).build();
        // A separately built client with its own read timeout is used here instead of the shared
        // default.
        OkHttpUtil.Builder()
                .setReadTimeout(120)
                .build(this)
                .doDownloadFileAsync(info);
    }

    /**
     * GET 请求，url 后直接拼接 id
     */
    public void HttpGet(String url, String id,Class cla,GsonCallBack callback){
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url + id)
                .build();
        OkHttpUtil.getDefault(context).doGetAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if(callback!=null){
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                if(callback!=null){
                    // Same parse rule as HttpPost: a null parse goes to onFailure, and exceptions
                    // from parsing or the callback are not caught here.
                    Object object = info.getRetDetail(cla);
                    if(object!=null){
                        callback.onSuccess(object);
                    }else {
                        callback.onFailure(info);
                    }
                }
            }
        });
    }
}
