/*
 * Builds a coroutine block whose result is the BaseInfo<Vip> returned by model.coreApi.isVip().
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

fun userLtslCoroutine(model: PaperActivity2Model): suspend CoroutineScope.() -> BaseInfo<Vip> = {
    model.coreApi.isVip()
}
