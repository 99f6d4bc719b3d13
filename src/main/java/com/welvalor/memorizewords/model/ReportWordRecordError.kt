/*
 * Passes a word-record load error to the caller, then hides the loading dialog.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun UnitWordsListActivityModel.reportWordRecordError(
    error: Error,
    onError: (Error) -> Unit
) {
    //事件回调
    onError.invoke(error)
    //隐藏加载框
    hideLoading()
}
