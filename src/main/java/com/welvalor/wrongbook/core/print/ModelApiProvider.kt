package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.network.client.RetrofitClient

/** 默认 [Model] 所用的 Api 提供者，直接调用 [RetrofitClient.instance] 创建 [Api]。 */
internal object ModelApiProvider : () -> Api {
    /**
     * Calls create on every invoke; the Api is not cached here.
     */
    override fun invoke(): Api = RetrofitClient.instance.create(Api::class.java)
}
