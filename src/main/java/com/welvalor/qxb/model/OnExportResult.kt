/*
 * Runs listener when result is true, otherwise sets export to false; hideLoading runs either way.
 */
package com.welvalor.qxb.model

internal suspend fun PaperActivity2Model.onExportResult(
    result: Boolean,
    listener: () -> Unit,
) {
    if (result) {
        listener()
    } else {
        export.value = false
    }
    hideLoading()
}
