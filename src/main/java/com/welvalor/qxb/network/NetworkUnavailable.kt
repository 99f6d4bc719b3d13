/*
 * Hands the error callback a code-0 Error asking the user to check the network.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

/**
 * 网络不可用
 */
suspend fun CoroutineScope.networkUnavailable(
        error: suspend CoroutineScope.(Error) -> Unit) {
    error(Error(0, "请检测网络是否开启"))
}
