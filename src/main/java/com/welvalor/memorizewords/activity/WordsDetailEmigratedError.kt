/*
 * Single shared error handler that shows the request error's message as a warning toast.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

object WordsDetailEmigratedError:Function1<Error, Unit> {
    override fun invoke(error: Error) {
        ToasterUtilsI.warning(error.message)
    }

}
