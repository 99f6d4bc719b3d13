/*
 * Builds a BookApi implementation from the shared RetrofitClient instance each time it is invoked.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.network.RetrofitClient

internal object BookModelApiInitializer : () -> BookApi {
    override fun invoke(): BookApi {
        return RetrofitClient.instance.create(BookApi::class.java)
    }
}
