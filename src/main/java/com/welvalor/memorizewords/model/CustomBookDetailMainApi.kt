package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

// Initializer for the model's lazy mainApi.
internal fun createCustomBookDetailMainApi(): MainApi {
    // Each call asks the shared Retrofit instance for a new MainApi proxy.
    return RetrofitClient.instance.create(MainApi::class.java)
}
