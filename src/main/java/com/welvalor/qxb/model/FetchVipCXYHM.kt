/*
 * Suspends on api.getVipCXYHM and returns its BaseInfo result directly; any exception propagates
 * to the caller.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipCXYHMResponse

suspend fun PayVipActivityModel.fetchVipCXYHM(): BaseInfo<VipCXYHMResponse> {
    return api.getVipCXYHM()
}
