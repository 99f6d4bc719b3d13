/*
 * Delegates directly to hideLoading; there is no other logic.
 */
package com.welvalor.qxb.model

internal fun Problem2ActivityModel.hideLoadingAfterWrongProblem() {
    hideLoading()
}
