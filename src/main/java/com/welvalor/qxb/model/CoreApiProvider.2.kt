package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

object CoreApiProvider : (() -> CoreApi) {
    /**
     * Retrofit builds a new proxy on every call.
     */
    override fun invoke(): CoreApi = RetrofitClient.instance.create(CoreApi::class.java)
}
