/*
 * Reports code -1 with a fixed message, unlike the code 0 of sibling fixed-message helpers.
 */
package com.welvalor.qxb.network

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal suspend fun errorNoData(
    scope: CoroutineScope,
    error: suspend (CoroutineScope, Error) -> Unit,
) {
    error(scope, Error(-1, "暂未获取到数据"))
}
