/*
 * Supplies a HomeApi service. Each invocation asks the shared Retrofit instance to create an
 * implementation of that interface.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient

internal object WordsDetailActivityModelHomeApi : () -> HomeApi {
    override operator fun invoke(): HomeApi {
        return RetrofitClient.instance.create(HomeApi::class.java)
    }
}
