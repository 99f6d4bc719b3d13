package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

/**
 * Listeners may get an Error object here, so they must check the value's type.
 */
internal fun onReciteBookStudyNewEditError(listener: (Any?) -> Unit, error: Error) {
    when {
        // A 200 code delivered through the error path still counts as success
        error.code == 200 ->  listener(error)

        else -> ToasterUtilsI.warning(error.message)
    }
}
