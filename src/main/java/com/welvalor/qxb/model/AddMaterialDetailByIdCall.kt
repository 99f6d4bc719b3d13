package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest

class AddMaterialDetailByIdCall(private val input: AddMaterialDetailRequest, private val model: MaterialActivity2Model) {
    suspend operator fun invoke(): BaseInfo<Any> {
        // Mutates the request in place, so each picture carries the current materialId before the
        // list is sent.
        input.pictures.forEach {
            it.materialInfoId = model.materialId
        }
        // Only the pictures list is sent; other request fields are dropped.
        return model.coreApi.addMaterialDetailById(input.pictures)
    }
}
