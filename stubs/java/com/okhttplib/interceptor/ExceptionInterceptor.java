// Stand-in for the OkHttp wrapper's exception interceptor: a hook that may rewrite a failed request's info.
package com.okhttplib.interceptor;

import com.okhttplib.HttpInfo;

public interface ExceptionInterceptor {
    HttpInfo intercept(HttpInfo info) throws Exception;
}
