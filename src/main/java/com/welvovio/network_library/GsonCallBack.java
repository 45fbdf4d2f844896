/*
 * Callback for a request: the failure info, or a parsed result of type T.
 */
package com.welvovio.network_library;

import com.okhttplib.HttpInfo;

public interface GsonCallBack<T>{
	 void onFailure(HttpInfo info);
	 void onSuccess(T bean);
}
