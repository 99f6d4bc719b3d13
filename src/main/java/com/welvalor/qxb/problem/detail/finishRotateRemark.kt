/*
 * Invokes the given listener first, then hides the loading indicator.
 */
package com.welvalor.qxb.problem.detail

private fun Model.finishRotateRemark(listener: () -> Unit) {
    listener.invoke()
    hideLoading()
}
