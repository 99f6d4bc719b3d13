/*
 * Passes the state unchanged to the listener and does nothing else.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.cameraWelfareCallback(state: Boolean, listener: (Boolean) -> Unit) {
    listener(state)
}
