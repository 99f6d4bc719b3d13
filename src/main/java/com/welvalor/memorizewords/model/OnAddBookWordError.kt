/*
 * Reacts to an add-book-word error by calling hideLoading and nothing more.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun BaseModel.onAddBookWordError(e: Error) {
    hideLoading()
}
