/*
 * Each call creates a CoreApi service from the shared Retrofit instance.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

private val coreApiFactory = { RetrofitClient.instance.create(CoreApi::class.java) }
