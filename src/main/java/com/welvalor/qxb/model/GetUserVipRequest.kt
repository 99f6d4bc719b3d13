/*
 * Wraps model.mainApi.isVip with argument 1 and returns the BaseInfo<Vip> response as received.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class GetUserVipRequest(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Vip> =
        model.mainApi.isVip(1)
}
