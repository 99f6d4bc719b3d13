/*
 * Runs the caller's listener first, then hides the loading indicator.
 */
package com.welvalor.qxb.problem.detail

internal fun Model2.rotateRemarkDone(listener: () -> Unit) {
    listener()
    hideLoading()
}
