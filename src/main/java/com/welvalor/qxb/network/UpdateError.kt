package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.updateError(
        crossinline error: suspend CoroutineScope.(Error) -> Unit,
        err: BaseInfo<Any>) {
    // Copies the server's status and message so business failures reach the same error callback as
    // network failures.
    error(Error(err.status, err.msg))
}

/**
 * Builds the block that reports a missing response to [error] with code -1.
 */
fun updateError(error: suspend CoroutineScope.(Error) -> Unit): suspend CoroutineScope.() -> Unit = {
    error(this, Error(-1, "暂未获取到数据"))
}
