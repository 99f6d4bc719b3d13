package com.welvalor.qxb.model

/**
 * 关闭加载对话框
 */
class HideLoadingAction(private val model: PrintPreviewActivityModel) {
    /**
     * Delegates to model.hideLoading with no checks or state of its own.
     */
    operator fun invoke() {
        model.hideLoading()
    }
}
