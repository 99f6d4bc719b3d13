/*
 * Fetches the full area list from mainApi, wrapped in BaseInfo.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.AllArea

suspend fun MainActivityModel.allAreaRequest(): BaseInfo<AllArea> {
    return mainApi.getAllArea()
}
