/*
 * Fetches the LQHY state for the phone number from getUserPhone, with the same code for both
 * payment models.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.mmkv.getUserPhone
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.LQHYStateResponse

/**
 * The api field must be a CoreApi, or the cast throws ClassCastException.
 */
suspend fun PayDialogModel.requestLqhyState(): BaseInfo<LQHYStateResponse> {
    return (api as CoreApi).getLQHYState(getUserPhone())
}

suspend fun PayVipActivityModel.requestLqhyState(): BaseInfo<LQHYStateResponse> {
    return (api as CoreApi).getLQHYState(getUserPhone())
}
