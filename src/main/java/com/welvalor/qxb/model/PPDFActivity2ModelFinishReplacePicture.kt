/*
 * Ends a picture replacement: sets refresh to true and hides the loading indicator.
 */
package com.welvalor.qxb.model

fun PPDFActivity2Model.finishReplacePicture() {
    refresh.value = true
    hideLoading()
}
