package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

suspend fun PayDialogModel.requestUserVipCore(): BaseInfo<Vip> {
    // The cast throws ClassCastException unless api also implements CoreApi.
    return (api as CoreApi).isVip()
}
