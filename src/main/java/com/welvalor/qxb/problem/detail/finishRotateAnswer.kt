/*
 * Runs the caller's listener before hiding loading, for both Model and Model2.
 */
package com.welvalor.qxb.problem.detail

private fun Model.finishRotateAnswer(listener: () -> Unit) {
    listener.invoke()
    hideLoading()
}

private fun Model2.finishRotateAnswer(listener: () -> Unit) {
    listener.invoke()
    hideLoading()
}
