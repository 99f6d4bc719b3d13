package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * Each call builds a new CoreApi proxy through Retrofit create.
 */
private val CoreApiFactory: () -> CoreApi =
    { RetrofitClient.getInstance().create(CoreApi::class.java) }
