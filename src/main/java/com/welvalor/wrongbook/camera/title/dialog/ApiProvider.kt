/*
 * Lazily builds one Api service from RetrofitClient's instance on first access.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.core.network.client.RetrofitClient

private val ApiProvider by lazy {
    RetrofitClient.getInstance().create(Api::class.java)
}
