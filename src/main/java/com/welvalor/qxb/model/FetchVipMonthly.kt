package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipType

/**
 * Only requests; nothing on the model is changed by this call.
 */
suspend fun PayVipActivityModel.fetchVipMonthly(): BaseInfo<VipType> {
    // Only the second parameter is given; the first and third keep their defaults
    return api.getVipType(flag = 2)
}
