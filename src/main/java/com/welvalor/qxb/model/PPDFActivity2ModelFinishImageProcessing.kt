/*
 * Ends image processing: sets refresh to false and hides the loading indicator.
 */
package com.welvalor.qxb.model

fun PPDFActivity2Model.finishImageProcessing() {
    refresh.value = false

    hideLoading()
}
