/*
 * Calls circleMiddle's click listener directly, then hides the loading indicator, so it runs on
 * the main thread.
 */
package com.welvalor.wrongbook.camera.edit

class ClickCircleMiddleRoutine(private val activity: EditActivity) {

    fun run() {
        activity.container_2.rubberContent.circleMiddle.callOnClick()

        activity.hideLoading()

    }

}
