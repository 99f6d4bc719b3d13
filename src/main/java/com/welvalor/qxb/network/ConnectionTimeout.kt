/*
 * Hands the error callback a code-0 Error carrying a fixed timeout message.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

/**
 * 连接超时
 */
suspend fun CoroutineScope.connectionTimeout(
        error: suspend CoroutineScope.(Error) -> Unit) {
    error(Error(0, "网络连接超时，请检查网络连接"))
}
