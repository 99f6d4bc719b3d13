/*
 * Only hides the loading indicator and leaves the refresh flag untouched.
 */
package com.welvalor.qxb.model

internal fun hideMaterialLoading(model: PreviewActivity2Model) {
    model.hideLoading()
}
