/*
 * Signals a finished delete by setting delete to true, without reading the result.
 */
package com.welvalor.qxb.model

/**
 * 删除结果回调，触发删除完成事件。
 */
fun PreviewActivity2Model.onDeleteDone(result: Any?) {
    delete.value = true
}
