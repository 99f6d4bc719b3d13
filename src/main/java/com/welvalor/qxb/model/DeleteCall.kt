/*
 * Deletes the model's current material detail through the core API; a null materialId is sent as
 * an empty string.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Ids

class DeleteCall(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(): BaseInfo<Any> {
        val ids = arrayListOf(model.materialId ?: "")
        val input = Ids(ids)
        return model.coreApi.deleteMaterialDetail(input)
    }
}
