package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipType

/**
 * The named argument keeps this call valid if getVipType's parameters are reordered.
 */
internal class VipMonthlyFetcher(private val model: PayDialogModel) {

    // Only the second parameter is passed; the first and third keep their defaults
    suspend fun run(): BaseInfo<VipType> = model.api.getVipType(flag = 2)

}
