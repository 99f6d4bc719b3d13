/*
 * Calls isVip through mainApi cast to CoreApi, the same request userVipRequest makes. The cast
 * throws for other types.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userLtslRequest(model: MainActivityModel): BaseInfo<Vip> {
    return (model.mainApi as CoreApi).isVip()
}
