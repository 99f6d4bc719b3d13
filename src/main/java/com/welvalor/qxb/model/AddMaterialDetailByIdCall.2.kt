package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest

// 1 为图片设置材料Id后发起网络请求提交
suspend fun addMaterialDetailByIdCall(request: AddMaterialDetailRequest, model: PPDFActivity2Model): BaseInfo<Any> {
    // Pictures are changed in place, each taking model.materialId (null included); only the list
    // is sent.
    for (item in request.pictures) {
        item.materialInfoId = model.materialId
    }
    return model.coreApi.addMaterialDetailById(request.pictures)
}
