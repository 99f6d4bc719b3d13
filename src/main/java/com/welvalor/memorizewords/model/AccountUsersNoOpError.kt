/*
 * A shared error callback that accepts an Error and discards it.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal object AccountUsersNoOpError : (Error) -> Unit {
    override fun invoke(error: Error) = Unit
}
