/*
 * Each call creates a CameraApi service from the shared Retrofit instance.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.network.RetrofitClient

private val cameraApiFactory = { RetrofitClient.instance.create(CameraApi::class.java) }
