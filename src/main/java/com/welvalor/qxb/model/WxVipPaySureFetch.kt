/*
 * Calls wxVipPaySure on the model's api and hands the resulting BaseInfo back to the caller.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchWxVipPaySure(scope: CoroutineScope, model: PayDialogModel): BaseInfo<Any> {
    return model.api.wxVipPaySure()
}
