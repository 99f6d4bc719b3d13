/*
 * Sets refresh to true, then calls hideLoading.
 */
package com.welvalor.qxb.model

internal suspend fun PaperActivity2Model.markRefreshed() {
    refresh.value = true
    hideLoading()
}
