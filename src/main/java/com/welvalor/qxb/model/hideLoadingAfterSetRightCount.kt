/*
 * Hides the loading indicator after a right-count update, for BookModel and Problem2ActivityModel.
 */
package com.welvalor.qxb.model

fun BookModel.hideLoadingAfterSetRightCount() = hideLoading()

/** setRightCount 请求结束后隐藏加载框 */
internal suspend fun Problem2ActivityModel.hideLoadingAfterSetRightCount() {
    hideLoading()
}
