/*
 * Applies a successful add-paper reply by storing the returned id, hiding loading, enabling export
 * and signalling uploadContent.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

class AddPaperSuccessHandler(
    private val model: PaperActivityModel
) {
    suspend operator fun invoke(response: AddPaperResponse?) {
        model.paperId = response?.id
        model.hideLoading()
        model.canExport = true
        model.uploadContent.value = true
    }
}
