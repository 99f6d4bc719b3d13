/*
 * Ends a picture rotation by setting refresh to true, then calling hideLoading.
 */
package com.welvalor.qxb.model

fun BookActivityModel.rotateCurrentPictureDone() {
    refresh.value = true
    hideLoading()
}
