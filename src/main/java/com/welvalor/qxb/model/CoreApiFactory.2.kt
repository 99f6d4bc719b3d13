package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * 外部获取core服务的桥梁
 */

internal object CoreApiFactory : () -> CoreApi {

    /**
     * Each invoke asks Retrofit for a new CoreApi proxy.
     */
    override fun invoke(): CoreApi = RetrofitClient.getInstance().create(CoreApi::class.java)
}
