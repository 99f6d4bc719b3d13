package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddMaterialDetailResponse

class AddMaterialDetailSuccess(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(response : AddMaterialDetailResponse) {
        // Loading is hidden and export re-enabled before the result id is published. A null id is
        // published as "".
        model.hideLoading()
        model.canExport = true
        model.uploadContent.value = response.id ?: ""
    }
}
