package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

/**
 * Each invoke calls create again instead of reusing an earlier MainApi.
 */
private object MainApiFactory : () -> MainApi {
    override fun invoke(): MainApi {
        return RetrofitClient.getInstance().create(MainApi::class.java)
    }
}
