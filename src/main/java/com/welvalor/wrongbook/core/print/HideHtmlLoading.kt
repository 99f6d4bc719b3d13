/*
 * Delegates straight to the Model's hideLoading with no other work.
 */
package com.welvalor.wrongbook.core.print

internal fun Model.hideHtmlLoading() {
    hideLoading()
}
