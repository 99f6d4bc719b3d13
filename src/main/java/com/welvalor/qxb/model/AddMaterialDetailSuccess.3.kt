package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddMaterialDetailResponse

// 2 成功则返回id
suspend fun addMaterialDetailSuccess(model: PPDFActivity2Model, response: AddMaterialDetailResponse) {
    model.hideLoading()
    model.canExport = true
    // A missing id is stored as an empty string, never null.
    model.uploadContent.value = response.id ?: ""
}
