/*
 * Calls the parameterless isVip through CoreApi and returns its BaseInfo<Vip> response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class IsVipRequest(private val model: MainActivityModel) {

    /**
     * mainApi must be a CoreApi at runtime, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Vip> =
        (model.mainApi as CoreApi).isVip()
}
