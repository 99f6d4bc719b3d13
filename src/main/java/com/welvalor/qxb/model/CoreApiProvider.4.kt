package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * A lambda, so every call creates a new CoreApi from the shared client.
 */
val CoreApiProvider = { RetrofitClient.getInstance().create(CoreApi::class.java) }
