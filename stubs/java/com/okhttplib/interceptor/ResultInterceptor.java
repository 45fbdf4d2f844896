// Stand-in for the OkHttp wrapper's result interceptor: a hook that may rewrite a finished request's info.
package com.okhttplib.interceptor;

import com.okhttplib.HttpInfo;

public interface ResultInterceptor {
    HttpInfo intercept(HttpInfo info) throws Exception;
}
