/*
 * A single shared instance of (Error) -> Unit that discards the Error it is given.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal object UserExtensionNoOpError : (Error) -> Unit {
    override fun invoke(error: Error) = Unit
}
