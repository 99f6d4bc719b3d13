/*
 * Clears loading, then sets updatePaper to true; the response data is unused.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

/**
 * 隐藏加载状态并标记试卷已更新
 */
internal suspend fun EditActivity4Model.onPaperUpdated(data: AddPaperResponse) {
    hideLoading()
    updatePaper.value = true
}
