/*
 * Builds CameraApi from the shared Retrofit client, once lazily as cameraApi or anew on each
 * CameraApiFactory call.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.network.RetrofitClient

val cameraApi by lazy { RetrofitClient.instance.create(CameraApi::class.java) }

object CameraApiFactory : () -> CameraApi {
    override fun invoke(): CameraApi {
        return RetrofitClient.instance.create(CameraApi::class.java)
    }
}
