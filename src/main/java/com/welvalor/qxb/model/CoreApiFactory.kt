/*
 * Builds CoreApi from the shared Retrofit client, once lazily as coreApi or anew on each
 * CoreApiFactory call.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

val coreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

object CoreApiFactory : () -> CoreApi  {
    override fun invoke(): CoreApi {
        return RetrofitClient.instance.create(CoreApi::class.java)
    }
}
