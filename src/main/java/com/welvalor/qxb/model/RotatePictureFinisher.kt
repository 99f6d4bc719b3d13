/*
 * Sets the refresh flag and hides loading after a picture rotation.
 */
package com.welvalor.qxb.model

fun finishRotatePicture(model: PaperActivityModel) {
    model.refresh.value = true
    model.hideLoading()
}
