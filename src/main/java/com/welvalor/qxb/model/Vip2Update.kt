/*
 * Publishes a Vip's days to model.bdcVip as a string, using "0" when days is null and doing no
 * parsing.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class Vip2Update(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, vip: Vip) {
        model.bdcVip.value = vip.days ?: "0"
    }
}
