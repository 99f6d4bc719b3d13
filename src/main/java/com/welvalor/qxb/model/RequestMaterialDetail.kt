/*
 * Fetches the material detail for this model's id through coreApi, returning the wrapped response
 * without further handling.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.MaterialDetail

/**
 * PreviewActivity2Model.kt 的动作节点：
 * - 请求资料详情
 */
suspend fun PreviewActivity2Model.requestMaterialDetail(): BaseInfo<MaterialDetail> {
    return coreApi.getMaterialDetail(id)
}
