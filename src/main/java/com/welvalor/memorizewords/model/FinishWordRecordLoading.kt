/*
 * Ends a word-record load by hiding the model's loading dialog.
 */
package com.welvalor.memorizewords.model

internal fun UnitWordsListActivityModel.finishWordRecordLoading() {
    // 隐藏加载框
    hideLoading()
}
