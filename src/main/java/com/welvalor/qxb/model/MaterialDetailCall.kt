/*
 * Suspends on coreApi.getMaterialDetail for the model's materialId, sending an empty string when
 * the id is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.MaterialDetail

class MaterialDetailCall(private val model: MaterialActivity2Model) {
    suspend fun run(): BaseInfo<MaterialDetail> =
        model.coreApi.getMaterialDetail(model.materialId ?: "")
}
