/*
 * Wraps the call to model.mainApi.isVip with argument 2 and returns its BaseInfo<Vip> result to
 * the caller unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class GetUserVip2Request(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Vip> =
        model.mainApi.isVip(2)
}
