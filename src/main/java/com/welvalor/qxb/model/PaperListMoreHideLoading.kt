/*
 * Adds an internal PaperFragmentModel extension that only delegates to its hideLoading method.
 */
package com.welvalor.qxb.model

internal fun PaperFragmentModel.hideLoadingAfterPaperListMore() {
    hideLoading()
}
