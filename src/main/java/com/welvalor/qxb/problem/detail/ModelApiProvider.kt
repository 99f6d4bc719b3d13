/*
 * Function object that creates a new Retrofit CoreApi service on every invocation.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

internal object ModelApiProvider : () -> CoreApi {
    override fun invoke(): CoreApi = RetrofitClient.instance.create(CoreApi::class.java)
}
