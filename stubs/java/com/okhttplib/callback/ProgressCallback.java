// Stand-in for the OkHttp wrapper's upload/download callback: progress and completion on the main thread.
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

public abstract class ProgressCallback {

    /**
     * Called once when the transfer has ended, well or not. Upload: filePath is the first uploaded
     * file and info holds the answer (getRetDetail is null on failure). Download: filePath is the
     * saved file, or null on failure.
     */
    public void onResponseMain(String filePath, HttpInfo info) {
    }

    public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
    }
}
