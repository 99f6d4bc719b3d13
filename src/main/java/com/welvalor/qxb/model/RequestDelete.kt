/*
 * Asks coreApi to delete this model's material by its id.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Ids

/**
 * PreviewActivity2Model.kt 的动作节点：
 * - 请求删除资料
 */
suspend fun PreviewActivity2Model.requestDelete(): BaseInfo<Any> {
    // The single id is wrapped as a one-element list inside Ids.
    return coreApi.deleteMaterialDetail(Ids(arrayListOf(id)))
}
