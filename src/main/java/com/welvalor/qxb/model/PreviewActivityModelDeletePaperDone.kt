/*
 * Marks a completed delete by setting deletePaper to true.
 */
package com.welvalor.qxb.model

class PreviewActivityModelDeletePaperDone(private val model: PreviewActivityModel) {

    suspend operator fun invoke(it: Any) {
        model.deletePaper.value = true
    }

}
