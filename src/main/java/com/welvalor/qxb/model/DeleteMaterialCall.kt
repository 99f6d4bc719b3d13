/*
 * Asks the core API to delete the model's current material and returns its reply.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Ids

// 1删除材料详情
suspend fun deleteMaterialCall(model: PPDFActivity2Model): BaseInfo<Any> {
    // A null material id is sent as a single empty string.
    return model.coreApi.deleteMaterialDetail(Ids(arrayListOf(model.materialId ?: "")))
}
