package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient

/**
 * Each call asks Retrofit for a new HomeApi proxy; nothing is cached here.
 */
internal val HomeApiFactory: () -> HomeApi = {
        RetrofitClient.instance.create(HomeApi::class.java)
    }
