package com.welvalor.qxb.model

/** setRightCount 请求结束后隐藏加载框 */
internal suspend fun Problem2ActivityModel.hideLoadingAfterSetRightCount() {
    hideLoading()
}
