package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

object CoreApiFactory : () -> CoreApi {
    override fun invoke(): CoreApi {
        // Each invocation calls create again, building a new CoreApi proxy.
        return RetrofitClient.getInstance().create(CoreApi::class.java)
    }
}
