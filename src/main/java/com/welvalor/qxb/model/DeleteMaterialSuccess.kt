/*
 * After a delete call, clears the model's material id and then calls uploadContent.
 */
package com.welvalor.qxb.model

// 2删除请求返回
suspend fun deleteMaterialSuccess(model: PPDFActivity2Model) {
    model.materialId = null
    model.uploadContent()
}
