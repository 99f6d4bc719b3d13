/*
 * Supplies a MainApi service. Each invocation asks the shared Retrofit instance to create an
 * implementation of that interface.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

internal object WordsDetailActivityModelMainApi : () -> MainApi {
    override operator fun invoke(): MainApi {
        return RetrofitClient.instance.create(MainApi::class.java)
    }
}
