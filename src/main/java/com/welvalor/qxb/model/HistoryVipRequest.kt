/*
 * Fetches model.mainApi.isHistoryVip and returns its BaseInfo<Boolean> result with no further
 * handling.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import kotlinx.coroutines.CoroutineScope

class HistoryVipRequest(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Boolean> =
        model.mainApi.isHistoryVip()
}
