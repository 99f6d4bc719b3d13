/*
 * Small wrappers that forward one call to their model's hideLoading.
 */
package com.welvalor.qxb.model

class HideLoadingAction(private val model: MaterialActivity2Model) {
    fun run() {
        model.hideLoading()
    }
}

/**
 * 关闭加载对话框
 */
class PrintPreviewActivityHideLoadingAction(private val model: PrintPreviewActivityModel) {
    /**
     * As an operator, an instance can be called as action().
     */
    operator fun invoke() {
        model.hideLoading()
    }
}
