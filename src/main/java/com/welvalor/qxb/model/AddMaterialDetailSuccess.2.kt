package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddMaterialDetailResponse

fun PCTActivity2Model.onAddMaterialDetailSuccess(data: AddMaterialDetailResponse) {
    hideLoading()
    canExport = true
    // A null id is stored as an empty string, never as null.
    uploadContent.value = data.id ?: ""
}
