/*
 * Finishes a successful add-paper call by hiding loading, allowing export and setting
 * uploadContent to true.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

class PreviewActivityModelAddPaperDone(private val model: PreviewActivityModel) {

    suspend operator fun invoke(it: AddPaperResponse) {
        model.hideLoading()
        model.canExport = true
        model.uploadContent.value = true
    }

}
