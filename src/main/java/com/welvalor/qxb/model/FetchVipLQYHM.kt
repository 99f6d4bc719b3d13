/*
 * Forwards the given code unchecked to api.getVipLQYHM and returns its BaseInfo result directly.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipLQYHMResponse

suspend fun PayVipActivityModel.fetchVipLQYHM(code: String): BaseInfo<VipLQYHMResponse> {
    return api.getVipLQYHM(code)
}
