/*
 * Forwards an add-material-detail request unchanged to the model's core API and returns the
 * wrapped response exactly as received.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.response.AddMaterialDetailResponse

suspend fun PCTActivity2Model.requestAddMaterialDetail(request: AddMaterialDetailRequest): BaseInfo<AddMaterialDetailResponse> {
    return coreApi.addMaterialDetail(request)
}
