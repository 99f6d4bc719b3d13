/*
 * Sends an add-material-detail request through the model's core API and returns the wrapped
 * response unchanged. The class form and the function form differ only in which model type
 * supplies the API.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.response.AddMaterialDetailResponse

class AddMaterialDetailCall(private val model: MaterialActivity2Model, private val input: AddMaterialDetailRequest) {
    suspend operator fun invoke(): BaseInfo<AddMaterialDetailResponse> = model.coreApi.addMaterialDetail(input)
}

// 1 发起网络请求添加材料详情
suspend fun addMaterialDetailCall(model: PPDFActivity2Model, request: AddMaterialDetailRequest): BaseInfo<AddMaterialDetailResponse> {
    return model.coreApi.addMaterialDetail(request)
}
