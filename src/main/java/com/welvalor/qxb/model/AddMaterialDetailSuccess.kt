/*
 * Handles a successful add-material-detail response the same way for three screen models: hide
 * loading, allow export, and put the returned id into uploadContent. An empty string is used when
 * the id is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddMaterialDetailResponse

class AddMaterialDetailSuccess(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(response : AddMaterialDetailResponse) {
        model.hideLoading()
        model.canExport = true
        model.uploadContent.value = response.id ?: ""
    }
}

fun PCTActivity2Model.onAddMaterialDetailSuccess(data: AddMaterialDetailResponse) {
    hideLoading()
    canExport = true
    uploadContent.value = data.id ?: ""
}

// 2 成功则返回id
suspend fun addMaterialDetailSuccess(model: PPDFActivity2Model, response: AddMaterialDetailResponse) {
    model.hideLoading()
    model.canExport = true
    model.uploadContent.value = response.id ?: ""
}
