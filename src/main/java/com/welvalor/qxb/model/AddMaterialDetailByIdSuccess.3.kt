package com.welvalor.qxb.model

// 2提交成功
suspend fun addMaterialDetailByIdSuccess(model: PPDFActivity2Model) {
    model.hideLoading()
    model.canExport = true
    // Clears uploadContent, unlike the add path, which stores the returned id.
    model.uploadContent.value = ""
}
