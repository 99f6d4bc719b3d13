/*
 * Requests the VIP package list with packageType 1 through the model's api, as a suspending call.
 */
package com.welvalor.qxb.model

class VipMonthlyYearFetcher(private val model: PayVipActivityModel) {
    suspend fun fetch() = model.api.getVipType(packageType = 1)
}
