/*
 * Reports a BaseInfo reply as an Error whose code and message are its status and msg.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal suspend fun errorFromInfo(
    scope: CoroutineScope,
    error: suspend (CoroutineScope, Error) -> Unit,
    info: BaseInfo<Any>,
) {
    error(scope, Error(info.status, info.msg))
}
