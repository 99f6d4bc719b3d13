/*
 * Lazily creates one Api client from the shared Retrofit instance on first use.
 */
package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.core.network.client.RetrofitClient

internal val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }
