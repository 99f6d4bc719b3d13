/*
 * Requests the VipCXYHM data from the model's api and returns the BaseInfo wrapper directly.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipCXYHMResponse

internal class VipCXYHMFetcher(private val model: PayDialogModel) {

    suspend fun run(): BaseInfo<VipCXYHMResponse> = model.api.getVipCXYHM()

}
