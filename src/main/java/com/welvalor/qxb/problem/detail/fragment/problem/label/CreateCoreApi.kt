/*
 * Creates a CoreApi implementation from the shared RetrofitClient instance.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.RetrofitClient

fun createCoreApi(): CoreApi {
    return RetrofitClient.instance.create(CoreApi::class.java)
}
