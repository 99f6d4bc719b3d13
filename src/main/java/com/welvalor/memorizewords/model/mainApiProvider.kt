package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

/**
 * Creates the MainApi service from the shared Retrofit client.
 */
internal val mainApiProvider: () -> MainApi = {
    RetrofitClient.instance.create(MainApi::class.java)
}
