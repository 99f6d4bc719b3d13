/*
 * Stand-in for EasyHttp's OnHttpListener (com.hjq.http, served on JitPack only).
 */
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);
}
