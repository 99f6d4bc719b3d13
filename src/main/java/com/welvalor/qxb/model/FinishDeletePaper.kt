/*
 * Ends the delete-paper flow by calling the model's hideLoading.
 */
package com.welvalor.qxb.model

fun Problem2ActivityModel.finishDeletePaper() {
    hideLoading()
}
