/*
 * Calls isVip on mainApi cast to CoreApi and returns the BaseInfo<Vip> as it is. The cast throws
 * for other types.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userVipRequest(model: MainActivityModel): BaseInfo<Vip> {
    return (model.mainApi as CoreApi).isVip()
}
