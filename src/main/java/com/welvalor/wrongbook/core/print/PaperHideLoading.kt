/*
 * Delegates straight to model.hideLoading, adding no checks or state.
 */
package com.welvalor.wrongbook.core.print

fun hidePaperLoading(model: Model) {
    model.hideLoading()
}
