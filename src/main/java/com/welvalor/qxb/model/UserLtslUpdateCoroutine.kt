/*
 * Builds a coroutine block that stores a Vip's currentNum in yhltsl as an Int.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

fun userLtslUpdateCoroutine(model: PaperActivity2Model): suspend CoroutineScope.(Vip) -> Unit = {
    model.apply {
        // A null currentNum stores 0.
        yhltsl.value = it.currentNum?.toInt() ?: 0
    }
}
