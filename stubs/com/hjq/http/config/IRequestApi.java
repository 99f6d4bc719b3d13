/*
 * Stand-in for EasyHttp's IRequestApi (com.hjq.http, served on JitPack only): a request's API path.
 */
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
