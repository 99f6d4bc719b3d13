/*
 * Creates a CoreApi implementation from the shared Retrofit client on every invocation.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

private object CoreApiProvider: () -> CoreApi {
    override fun invoke(): CoreApi = RetrofitClient.instance.create(CoreApi::class.java)
}
