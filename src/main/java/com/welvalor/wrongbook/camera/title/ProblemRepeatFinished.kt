/*
 * Ends the repeat lookup by hiding the loading indicator.
 */
package com.welvalor.wrongbook.camera.title

internal fun Model.onProblemRepeatFinished() {
    hideLoading()
}
