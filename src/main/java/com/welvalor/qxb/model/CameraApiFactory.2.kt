package com.welvalor.qxb.model

import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.network.RetrofitClient

/**
 * Each call builds a new CameraApi proxy through Retrofit create.
 */
private val CameraApiFactory: () -> CameraApi =
    { RetrofitClient.getInstance().create(CameraApi::class.java) }
