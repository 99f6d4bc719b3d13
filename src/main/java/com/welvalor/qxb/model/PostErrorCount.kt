/*
 * Suspends on setErrorCount for one id and returns its response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

internal suspend fun Problem2ActivityModel.postErrorCount(id: String, count: Int): BaseInfo<Any> =
        api.setErrorCount(id, count)
