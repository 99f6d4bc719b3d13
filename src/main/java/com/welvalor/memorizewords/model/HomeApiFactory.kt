/*
 * Builds a new HomeApi implementation from the shared RetrofitClient instance on each invocation.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient

internal object HomeApiFactory {
    operator fun invoke() = RetrofitClient.instance.create(HomeApi::class.java)
}
