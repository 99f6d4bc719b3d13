/*
 * Screen ViewModel that creates the Api Retrofit service lazily from the shared RetrofitClient
 * instance on first use.
 */
package com.welvalor.wrongbook.main.mine

import android.app.Application
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.main.api.Api

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    val api by lazy { RetrofitClient.instance.create(Api::class.java) }
}
