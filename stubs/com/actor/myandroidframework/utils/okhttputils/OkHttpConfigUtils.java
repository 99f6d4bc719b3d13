/*
 * Stand-in for MyAndroidFramework's OkHttpConfigUtils (served on JitPack only): builds OkHttp clients,
 * logging requests and responses in debug builds.
 */
package com.actor.myandroidframework.utils.okhttputils;

import com.actor.myandroidframework.utils.okhttputils.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpConfigUtils {

    /** A builder with 30 s timeouts, logging requests when isDebug. */
    public static OkHttpClient.Builder initOkHttp(boolean isDebug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (isDebug) builder.addInterceptor(new RequestInterceptor());
        return builder;
    }

    /** Builds the client, with the logging interceptor added last when isDebug and not there yet. */
    public static OkHttpClient addLogInterceptor(OkHttpClient.Builder builder, boolean isDebug) {
        if (isDebug) {
            boolean present = false;
            for (Object interceptor : builder.interceptors()) {
                if (interceptor instanceof RequestInterceptor) present = true;
            }
            if (!present) builder.addInterceptor(new RequestInterceptor());
        }
        return builder.build();
    }
}
