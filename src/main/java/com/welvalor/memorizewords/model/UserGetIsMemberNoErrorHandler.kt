/*
 * An Error callback with an empty body, so any error passed to it is ignored.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

val UserGetIsMemberNoErrorHandler: (Error) -> Unit = { }
