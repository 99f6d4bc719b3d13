/*
 * Hides the second loading indicator, then runs the given listener, in that order.
 */
package com.welvalor.qxb.activity

private suspend fun PaperActivity.checkPaperDone(listener: () -> Unit) {
    hideLoading2()
    listener.invoke()
}
