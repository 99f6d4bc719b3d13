/*
 * Holds a response that is a JSON array; every entry field is nullable.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

class Error : ArrayList<Error.ErrorItem>(){

    @Keep
    data class ErrorItem(
        val title: String?,
        val proneId: String?,
        val isBuy: String?,
        val diffIndex: Int?,
        val examRequire: Int?
    )
}
