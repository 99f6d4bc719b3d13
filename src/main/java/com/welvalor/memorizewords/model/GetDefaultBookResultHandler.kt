/*
 * Forwards the default book response straight to the listener, changing no model state and hiding
 * no loading indicator itself.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DefaultBookResponse

// getDefaultBook 的响应处理：仅调用 listener(data)
class GetDefaultBookResultHandler(
    private val listener: (DefaultBookResponse) -> Unit
) {
    // handleResult = { response -> listener(response) }
    suspend operator fun invoke(response: DefaultBookResponse) {
        listener(response)
    }
}
