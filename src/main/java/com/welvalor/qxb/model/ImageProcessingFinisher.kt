/*
 * Clears the refresh flag and hides loading when processing finishes.
 */
package com.welvalor.qxb.model

fun finishImageProcessing(model: PaperActivityModel) {
    model.refresh.value = false
    model.hideLoading()
}
