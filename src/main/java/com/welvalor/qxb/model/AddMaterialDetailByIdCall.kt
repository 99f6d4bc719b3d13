/*
 * Gives every picture in an add-material-detail request the model's materialId, then submits the
 * picture list through the model's core API.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest

class AddMaterialDetailByIdCall(private val input: AddMaterialDetailRequest, private val model: MaterialActivity2Model) {
    suspend operator fun invoke(): BaseInfo<Any> {
        // Sets the id on the request's own picture objects, so the caller's request still carries
        // the id after this call.
        input.pictures.forEach {
            it.materialInfoId = model.materialId
        }
        return model.coreApi.addMaterialDetailById(input.pictures)
    }
}

// 1 为图片设置材料Id后发起网络请求提交
suspend fun addMaterialDetailByIdCall(request: AddMaterialDetailRequest, model: PPDFActivity2Model): BaseInfo<Any> {
    for (item in request.pictures) {
        item.materialInfoId = model.materialId
    }
    return model.coreApi.addMaterialDetailById(request.pictures)
}
