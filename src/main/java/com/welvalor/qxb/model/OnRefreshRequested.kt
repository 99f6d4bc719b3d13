package com.welvalor.qxb.model

/**
 * PreviewActivity2Model.kt 的信号节点：
 * - 通知页面刷新
 */
fun PreviewActivity2Model.onRefreshRequested() {
    // Sets true on each call. Observers perform the actual refresh.
    refresh.value = true
}
