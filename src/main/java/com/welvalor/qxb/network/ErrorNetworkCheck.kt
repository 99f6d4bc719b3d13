/*
 * Sends the error callback an Error built from code 0 and a fixed message.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal suspend fun errorNetworkCheck(
    scope: CoroutineScope,
    error: suspend (CoroutineScope, Error) -> Unit,
) {
    error(scope, Error(0, "请检测网络是否成功连接"))
}
