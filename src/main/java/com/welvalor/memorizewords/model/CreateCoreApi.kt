/*
 * Builds a CoreApi implementation for BaseModel from the shared RetrofitClient instance.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.CoreApi
import com.welvalor.memorizewords.network.RetrofitClient

fun BaseModel.createCoreApi(): CoreApi {
    return RetrofitClient.instance.create(CoreApi::class.java)
}
