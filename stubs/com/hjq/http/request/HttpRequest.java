/*
 * Stand-in for EasyHttp's request builders (com.hjq.http, served on JitPack only). The tree never sets
 * EasyHttp up with a server (EasyConfig), so a request has nowhere to go: it answers
 * onHttpFail on the main thread, as a request to an unset server does.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

public class HttpRequest {

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public HttpRequest api(IRequestApi api) {
        this.requestApi = api;
        return this;
    }

    public <T> void request(OnHttpListener<T> listener) {
        String api = requestApi == null ? null : requestApi.getApi();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            listener.onHttpFail(new IllegalStateException("EasyHttp has no server set up for " + api));
        });
    }
}
