package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that reports a missing response to [error] with code -1.
 */
fun updateError(error: suspend CoroutineScope.(Error) -> Unit): suspend CoroutineScope.() -> Unit = {
    error(this, Error(-1, "暂未获取到数据"))
}
