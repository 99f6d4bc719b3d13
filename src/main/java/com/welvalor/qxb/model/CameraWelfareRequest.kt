/*
 * Calls mainApi's getCameraWelfare and returns its wrapped Boolean result.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

suspend fun MainActivityModel.cameraWelfareRequest(): BaseInfo<Boolean> =
    mainApi.getCameraWelfare()
