/*
 * Fetches the VIP privileges through the model's api, as a suspending call.
 */
package com.welvalor.qxb.model

class VipPrivilegeFetcher(private val model: PayVipActivityModel) {
    suspend fun fetch() = model.api.getVipPrivilege()
}
