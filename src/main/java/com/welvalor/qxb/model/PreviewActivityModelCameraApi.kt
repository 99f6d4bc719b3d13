/*
 * Builds a Retrofit CameraApi service from RetrofitClient.instance each time it is invoked.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.network.RetrofitClient

object PreviewActivityModelCameraApi : () -> CameraApi {

    override fun invoke(): CameraApi {
        return RetrofitClient.instance.create(CameraApi::class.java)
    }

}
