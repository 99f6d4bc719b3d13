/*
 * Requests VipLQYHM data for the code given at construction, passing that code to the model's api.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipLQYHMResponse

internal class VipLQYHMFetcher(
    private val model: PayDialogModel,
    private val code: String
) {

    suspend fun run(): BaseInfo<VipLQYHMResponse> = model.api.getVipLQYHM(code)

}
