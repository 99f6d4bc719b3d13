/*
 * Passes a successful default-book response, as received, to the callback the caller supplies.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DefaultBookResponse

internal suspend fun WordsDetailActivityModelGetDefaultBookSuccess(function: (DefaultBookResponse) -> Unit, response: DefaultBookResponse) {
    function(response)
}
