package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * PreviewActivity2Model.kt 的辅助逻辑：
 * - 创建 CoreApi 实例
 */
internal val coreApiProvider: () -> CoreApi = {
    RetrofitClient.instance.create(CoreApi::class.java)
}
