/*
 * Supplies MainApi as a zero-argument function, and each call asks the shared Retrofit client to
 * create it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

internal object DetailJDActivity3ModelMainApiProvider : () -> MainApi {
    override fun invoke() = RetrofitClient.instance.create(MainApi::class.java)
}
