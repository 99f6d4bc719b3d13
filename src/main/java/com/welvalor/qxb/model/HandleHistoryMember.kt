/*
 * Stores obj as the model's isHistoryMember flag before invoking listener, so the listener already
 * sees the new value.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

/**
 * 底层单元：历史VIP状态更新
 * 处理数据并更新 [model.isHistoryMember]，触发监听器
 */
suspend fun PayDialogModel.handleHistoryMember(scope: CoroutineScope, listener: () -> Unit, obj: Boolean) {
    this.isHistoryMember = obj
    listener()
}
