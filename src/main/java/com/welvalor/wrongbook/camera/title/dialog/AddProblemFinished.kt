/*
 * Hides the loading indicator once adding a problem has finished.
 */
package com.welvalor.wrongbook.camera.title.dialog

suspend fun Model.onAddProblemFinished() {
    hideLoading()
}
