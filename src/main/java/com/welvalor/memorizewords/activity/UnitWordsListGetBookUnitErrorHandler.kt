package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

/**
 * Private object: one shared handler, visible only within this file.
 */
private object UnitWordsListGetBookUnitErrorHandler : Function1<Error, Unit> {
    // Errors from loading the book units are ignored.
    override fun invoke(wordEmigratedListGetBookUnit: Error) {
    }
}
