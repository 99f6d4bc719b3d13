/*
 * Suspends on the model's api.showMonthly call and returns its BaseInfo<Boolean> result directly.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

suspend fun PayVipActivityModel.fetchMonthly(): BaseInfo<Boolean> {
    return api.showMonthly()
}
