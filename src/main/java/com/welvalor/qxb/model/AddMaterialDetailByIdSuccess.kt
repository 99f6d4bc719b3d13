/*
 * Handles a successful add-by-id submission the same way for three screen models: hide the loading
 * indicator, allow export, and set uploadContent's value to an empty string.
 */
package com.welvalor.qxb.model

class AddMaterialDetailByIdSuccess(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(response : Any?) {
        model.hideLoading()
        model.canExport = true
        model.uploadContent.value = ""
    }
}

fun PCTActivity2Model.onAddMaterialDetailByIdSuccess(data: Any?) {
    hideLoading()
    canExport = true
    uploadContent.value = ""
}

// 2提交成功
suspend fun addMaterialDetailByIdSuccess(model: PPDFActivity2Model) {
    model.hideLoading()
    model.canExport = true
    model.uploadContent.value = ""
}
