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
