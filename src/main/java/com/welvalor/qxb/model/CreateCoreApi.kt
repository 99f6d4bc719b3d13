/*
 * Builds a new CoreApi implementation from the shared Retrofit client instance on each call.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

fun PCTActivity2Model.createCoreApi(): CoreApi = RetrofitClient.instance.create(CoreApi::class.java)
