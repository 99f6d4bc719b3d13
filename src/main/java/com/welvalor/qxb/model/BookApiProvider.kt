/*
 * Function object that asks RetrofitClient.instance to create a BookApi on every invocation.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.network.RetrofitClient

object BookApiProvider : () -> BookApi {
    override fun invoke(): BookApi = RetrofitClient.instance.create(BookApi::class.java)
}
