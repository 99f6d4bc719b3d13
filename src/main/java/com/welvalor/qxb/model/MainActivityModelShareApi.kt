/*
 * Lazily creates a ShareApi implementation on first use, from the Retrofit instance that
 * RetrofitClient returns.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.ShareApi
import com.welvalor.qxb.network.RetrofitClient

val shareApi by lazy { RetrofitClient.getInstance().create(ShareApi::class.java) }
