/*
 * Holds two pass-through interceptors for the okhttplib client; both the result and exception
 * interceptors return the HttpInfo unchanged.
 */
package com.welvovio.network_library;

import com.okhttplib.HttpInfo;
import com.okhttplib.interceptor.ExceptionInterceptor;
import com.okhttplib.interceptor.ResultInterceptor;

public class HttpInterceptor {

    /**
     * Both fields are static and non-final, so any caller can swap in another interceptor.
     */
    public static ResultInterceptor ResultInterceptor = new ResultInterceptor() {
        @Override
        public HttpInfo intercept(HttpInfo info) throws Exception {
            return info;
        }
    };

    public static ExceptionInterceptor ExceptionInterceptor = new ExceptionInterceptor() {
        @Override
        public HttpInfo intercept(HttpInfo info) throws Exception {
            return info;
        }
    };
}
