/*
 * Two equivalent ways to obtain a CoreApi; both create a new Retrofit service from
 * RetrofitClient.instance on each call.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

val coreApiProvider : () -> CoreApi = {
    RetrofitClient.instance.create(CoreApi::class.java)
}

object CoreApiProvider : (() -> CoreApi) {
    override fun invoke(): CoreApi = RetrofitClient.instance.create(CoreApi::class.java)
}
