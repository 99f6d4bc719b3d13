/*
 * Adds material detail by id when materialId is non-empty; null or empty falls back to
 * addMaterialDetail.
 */
package com.welvalor.qxb.model

class RecognizeContentStep(private val model: PCTActivity2Model) {
    fun run() {
        if (model.materialId.isNullOrEmpty()) {
            model.addMaterialDetail()
        } else {
            model.addMaterialDetailById()
        }
    }
}
