/*
 * Builds a Retrofit implementation of PayApi from RetrofitClient.getInstance().
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.network.RetrofitClient

fun createPayApi(): PayApi {
    return RetrofitClient.getInstance().create(PayApi::class.java)
}
