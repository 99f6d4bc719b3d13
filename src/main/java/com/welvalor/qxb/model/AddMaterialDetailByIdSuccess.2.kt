package com.welvalor.qxb.model

fun PCTActivity2Model.onAddMaterialDetailByIdSuccess(data: Any?) {
    hideLoading()
    canExport = true
    // Clears uploadContent, unlike the add path, which stores the returned id.
    uploadContent.value = ""
}
