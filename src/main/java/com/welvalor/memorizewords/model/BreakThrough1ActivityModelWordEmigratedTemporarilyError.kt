package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

internal fun BreakThrough1ActivityModel.wordEmigratedTemporarilyError(
    error: Error,
    listener: (bean: Any?) -> Unit
) {
    // A code of 200 reported as an error still counts as success
    if (error.code == 200) {
        listener(null)
    } else {
        // Any other code only shows a warning; the listener is not called.
        ToasterUtilsI.warning(error.message)
    }
}
