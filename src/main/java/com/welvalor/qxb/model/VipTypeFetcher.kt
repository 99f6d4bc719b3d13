/*
 * Requests packageType 0 packages and passes the model's current isHistoryMember, so that flag
 * must be set first.
 */
package com.welvalor.qxb.model

class VipTypeFetcher(private val model: PayVipActivityModel) {
    suspend fun fetch() = model.api.getVipType(
        packageType = 0,
        isHistoryMember = model.isHistoryMember
    )
}
