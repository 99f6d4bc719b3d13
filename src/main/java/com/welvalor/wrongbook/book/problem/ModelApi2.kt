/*
 * A lambda that creates an Api implementation from RetrofitClient.getInstance() each time it is
 * invoked.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.api.Api
import com.welvalor.wrongbook.core.network.client.RetrofitClient

internal val ModelApi2: () -> Api = {

    RetrofitClient.getInstance().create(Api::class.java)

}
