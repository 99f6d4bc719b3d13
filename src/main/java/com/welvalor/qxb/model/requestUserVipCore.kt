/*
 * Both models query VIP status through the no-argument CoreApi.isVip, and api must be a CoreApi or
 * the cast throws.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

suspend fun PayDialogModel.requestUserVipCore(): BaseInfo<Vip> {
    return (api as CoreApi).isVip()
}

suspend fun PayVipActivityModel.requestUserVipCore(): BaseInfo<Vip> {
    return (api as CoreApi).isVip()
}
