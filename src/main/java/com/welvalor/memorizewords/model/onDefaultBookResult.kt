/*
 * Passes the default-book response, possibly null, straight to the listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DefaultBookResponse

internal fun onDefaultBookResult(t: DefaultBookResponse?, listener: (data: DefaultBookResponse?) -> Unit) {
    listener(t)
}
