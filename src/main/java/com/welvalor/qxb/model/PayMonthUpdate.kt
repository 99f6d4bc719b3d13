package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

class PayMonthUpdate(
    private val model: MainActivityModel,
    private val listener: (() -> Unit)
) {
    suspend operator fun invoke(scope: CoroutineScope, it: Boolean) {
        // isPayMonth is assigned before the listener runs, so the listener sees the new value.
        model.isPayMonth = it
        listener()
    }
}
