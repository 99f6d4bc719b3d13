/*
 * Delegates to the model's api showMonthly call and returns its BaseInfo-wrapped Boolean.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

internal class MonthlyFetcher(private val model: PayDialogModel) {

    suspend fun run(): BaseInfo<Boolean> = model.api.showMonthly()

}
