/*
 * Calls hideLoading and nothing else after loading more.
 */
package com.welvalor.qxb.model

internal fun Problem2ActivityModel.hideLoadingAfterWrongProblemMore() {
    hideLoading()
}
