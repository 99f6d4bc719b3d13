/*
 * Routes a removeBookErrors Error: code 200 passes its message to the listener, and any other code
 * only shows it as a warning.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

internal class RemoveBookErrorsError(private val listener: (data: Any?) -> Unit) {
    operator fun invoke(e: Error) {
        if (e.code == 200) {
            listener(e.message)
        } else {
            ToasterUtilsI.warning(e.message)
        }
    }
}
