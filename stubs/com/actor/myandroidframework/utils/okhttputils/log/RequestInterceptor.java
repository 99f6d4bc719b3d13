/*
 * Stand-in for MyAndroidFramework's RequestInterceptor (served on JitPack only): an OkHttp interceptor
 * that logs each request and its response (text bodies up to 64 KiB) through LogUtils.
 */
package com.actor.myandroidframework.utils.okhttputils.log;

import androidx.annotation.NonNull;

import com.actor.myandroidframework.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class RequestInterceptor implements Interceptor {

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            if (buffer.size() <= MAX_LOGGED_BODY) log.append('\n').append(buffer.readUtf8());
        }
        LogUtils.info(log);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
                .append(" (").append(tookMs).append(" ms)");
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            log.append('\n').append(response.peekBody(MAX_LOGGED_BODY).string());
        }
        LogUtils.info(log);
        return response;
    }

    private static boolean isText(MediaType contentType) {
        if (contentType == null) return false;
        String subtype = contentType.subtype().toLowerCase();
        return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
