/*
 * Hands the error callback a code-0 Error carrying a fixed network-error message.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

/**
 * 网络错误
 */
suspend fun CoroutineScope.networkError(
        error: suspend CoroutineScope.(Error) -> Unit) {
    error(Error(0, "网络错误"))
}
