/*
 * Sets the refresh flag and hides loading after a picture replacement.
 */
package com.welvalor.qxb.model

fun finishReplacePicture(model: PaperActivityModel) {
    model.refresh.value = true
    model.hideLoading()
}
