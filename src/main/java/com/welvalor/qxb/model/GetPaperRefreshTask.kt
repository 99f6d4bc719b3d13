/*
 * Marks book papers ready: sets refreshPaper true, then calls hideLoading.
 */
package com.welvalor.qxb.model

class GetPaperRefreshTask(private val model: BookActivityModel) {
    suspend operator fun invoke() {
        model.refreshPaper.value = true
        model.hideLoading()
    }
}
