package com.welvalor.qxb.model

import com.welvalor.qxb.network.ProgressResponseBody
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 拦截器
 */
class ProgressInterceptor internal constructor(private val progressListener: ProgressResponseBody.ProgressListener) : Interceptor {
    /**
     * 要使用拦截器
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //拿到我们的请求
        val request = chain.request()
        //开始请求
        val originalResponse = chain.proceed(request)
        //包装响应体并返回
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body, progressListener))
            .build()
    }
}
