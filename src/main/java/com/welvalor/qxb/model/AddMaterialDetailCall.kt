package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.response.AddMaterialDetailResponse

/**
 * Wraps one addMaterialDetail request so callers can run it with a plain invoke().
 */
class AddMaterialDetailCall(private val model: MaterialActivity2Model, private val input: AddMaterialDetailRequest) {
    suspend operator fun invoke(): BaseInfo<AddMaterialDetailResponse> = model.coreApi.addMaterialDetail(input)
}
