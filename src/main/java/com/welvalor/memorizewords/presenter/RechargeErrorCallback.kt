/*
 * Shows the message of a failed request's Error as a warning toast.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

internal object RechargeErrorCallback:Function1<Error, Unit> {

    override fun invoke(item: Error) {
        ToasterUtilsI.warning(item.message)
    }
}
