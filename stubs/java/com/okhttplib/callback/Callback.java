// Stand-in for the OkHttp wrapper's request callback: told on the main thread how a request ended.
package com.okhttplib.callback;

import com.okhttplib.HttpInfo;

import java.io.IOException;

public interface Callback {

    /** A non-2xx answer or no answer at all. */
    void onFailure(HttpInfo info) throws IOException;

    /** A 2xx answer; its body is read through {@link HttpInfo#getRetDetail(Class)}. */
    void onSuccess(HttpInfo info) throws IOException;
}
