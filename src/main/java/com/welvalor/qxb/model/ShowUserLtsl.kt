/*
 * Sets yhltsl to currentNum as an Int. Null becomes 0, and non-numeric text throws.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Vip

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showUserLtsl(model: MainActivityModel, vip: Vip) {
    model.yhltsl.value = (vip.currentNum ?: "0").toInt()
}
