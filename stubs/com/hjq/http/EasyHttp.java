/*
 * Stand-in for EasyHttp (com.hjq.http, served on JitPack only); see request.HttpRequest.
 */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.HttpRequest;

public final class EasyHttp {

    public static HttpRequest get(LifecycleOwner lifecycleOwner) {
        return new HttpRequest(lifecycleOwner);
    }

    public static HttpRequest post(LifecycleOwner lifecycleOwner) {
        return new HttpRequest(lifecycleOwner);
    }
}
