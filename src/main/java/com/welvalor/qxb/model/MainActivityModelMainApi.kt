/*
 * Lazily creates a MainApi implementation on first use, from the Retrofit instance that
 * RetrofitClient returns.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.network.RetrofitClient

val mainApi by lazy { RetrofitClient.getInstance().create(MainApi::class.java) }
