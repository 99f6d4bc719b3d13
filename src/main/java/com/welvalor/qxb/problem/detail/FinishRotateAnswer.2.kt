package com.welvalor.qxb.problem.detail

/**
 * The listener runs before loading is hidden.
 */
private fun Model2.finishRotateAnswer(listener: () -> Unit) {
    listener.invoke()
    hideLoading()
}
