/*
 * Requests the LQHY state for the stored user phone. It casts mainApi to CoreApi, and that cast
 * throws ClassCastException when mainApi is another type.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.mmkv.getUserPhone
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.LQHYStateResponse

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.lqhyStateRequest(model: MainActivityModel): BaseInfo<LQHYStateResponse> {
    return (model.mainApi as CoreApi).getLQHYState(getUserPhone())
}
