package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

// The confirmation result is not used.
internal suspend fun ackWxVipPaySure(scope: CoroutineScope, response: Any?) {
}
