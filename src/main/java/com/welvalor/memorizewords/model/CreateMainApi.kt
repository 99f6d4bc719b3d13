/*
 * Builds Retrofit implementations of the MainApi and HomeApi interfaces from the shared
 * RetrofitClient instance.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

/**
 * Each call asks Retrofit for a new proxy object, so callers that reuse the API should keep the
 * result.
 */
internal fun createMainApi(): MainApi = RetrofitClient.instance.create(MainApi::class.java)

internal fun createHomeApi(): HomeApi = RetrofitClient.instance.create(HomeApi::class.java)
