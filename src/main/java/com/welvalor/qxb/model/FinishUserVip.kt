/*
 * Runs the listener first and calls hideLoading only after it returns; if the listener throws,
 * hideLoading is skipped.
 */
package com.welvalor.qxb.model

fun PayVipActivityModel.finishUserVip(listener: () -> Unit) {
    listener()
    hideLoading()
}
