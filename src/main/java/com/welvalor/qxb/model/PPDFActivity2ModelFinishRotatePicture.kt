/*
 * Ends a picture rotation: sets refresh to true and hides the loading indicator.
 */
package com.welvalor.qxb.model

fun PPDFActivity2Model.finishRotatePicture() {
    refresh.value = true
    hideLoading()
}
