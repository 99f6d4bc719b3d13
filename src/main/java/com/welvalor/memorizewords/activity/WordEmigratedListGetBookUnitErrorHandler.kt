/*
 * An (Error) -> Unit function object that discards every Error passed to it.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

internal object WordEmigratedListGetBookUnitErrorHandler : (Error) -> Unit {
    override fun invoke(p1: Error) {

    }

}
