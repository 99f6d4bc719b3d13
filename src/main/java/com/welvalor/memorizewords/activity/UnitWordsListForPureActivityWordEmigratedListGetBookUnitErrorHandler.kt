package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

/**
 * Singleton function object, so every caller shares one instance.
 */
object UnitWordsListForPureActivityWordEmigratedListGetBookUnitErrorHandler : (Error) -> Unit {
    override fun invoke(it: Error) {
        // Errors from this request are ignored.
    }
}
