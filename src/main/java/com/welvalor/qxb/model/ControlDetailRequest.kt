/*
 * Fetches control details from mainApi; the returned wrapper may be null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.ControlDetailBean

suspend fun MainActivityModel.controlDetailRequest(): BaseInfo<ControlDetailBean>? =
    mainApi.controlDetail()
