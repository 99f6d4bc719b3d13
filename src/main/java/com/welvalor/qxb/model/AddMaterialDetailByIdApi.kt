/*
 * Stamps the model's current materialId onto every picture in the request, then sends only that
 * picture list to the core API.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddMaterialDetailRequest

suspend fun PCTActivity2Model.requestAddMaterialDetailById(request: AddMaterialDetailRequest): BaseInfo<Any> {
    request.pictures.forEach {
        it.materialInfoId = materialId
    }
    return coreApi.addMaterialDetailById(request.pictures)
}
