package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.response.AddMaterialDetailResponse

// 1 发起网络请求添加材料详情
suspend fun addMaterialDetailCall(model: PPDFActivity2Model, request: AddMaterialDetailRequest): BaseInfo<AddMaterialDetailResponse> {
    // Returns the BaseInfo wrapper as received, with no check here.
    return model.coreApi.addMaterialDetail(request)
}
