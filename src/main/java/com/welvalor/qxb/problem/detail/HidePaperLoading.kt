/*
 * Thin wrapper that dismisses the loading indicator through hideLoading.
 */
package com.welvalor.qxb.problem.detail

internal fun Model.hidePaperLoading() {
    hideLoading()
}
