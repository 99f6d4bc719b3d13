/*
 * Defines a shared Error receiver lambda that does nothing with the error.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

val emptyErrorHandler: Error.() -> Unit = {}
