package com.welvalor.qxb.model

class AddMaterialDetailByIdSuccess(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(response : Any?) {
        model.hideLoading()
        model.canExport = true
        // Clears uploadContent, because this response carries no id to publish.
        model.uploadContent.value = ""
    }
}
