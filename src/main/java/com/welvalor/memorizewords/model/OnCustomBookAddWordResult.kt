/*
 * Reports a custom-book add-word result, carried in an Error, through a toast and a callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

fun BaseModel.onCustomBookAddWordResult(e: Error, listener: (data: Any) -> Unit) {
    // Only code 200 reaches the listener, which receives the Error object itself; any other code
    // just shows a warning.
    if (e.code == 200) {
        ToasterUtilsI.success(e.message)
        listener(e)
    } else {
        ToasterUtilsI.warning(e.message)
    }
}
