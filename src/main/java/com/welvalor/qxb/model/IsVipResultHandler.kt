/*
 * Turns a Vip response into one Boolean for the listener by combining a count threshold with two
 * stored VIP flags.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.getUserCTBVip
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class IsVipResultHandler(private val listener: (Boolean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, vip: Vip) {
        // A null currentNum counts as 0 and so yields true; "49" gives true, while "50" gives true
        // only if a stored flag is set. A non-numeric value makes toInt throw.
        listener((vip.currentNum ?: "0").toInt() < 50 || getUserVip() || getUserCTBVip())
    }
}
