package com.welvalor.qxb.model

import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * Each call builds a new proxy from the shared RetrofitClient instance.
 */
fun createPayApi(): PayApi = RetrofitClient.instance.create(PayApi::class.java)
