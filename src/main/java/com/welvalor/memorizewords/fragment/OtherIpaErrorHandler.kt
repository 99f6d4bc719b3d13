/*
 * Error callback that accepts an Error and returns without acting on it.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

class OtherIpaErrorHandler : Function1<Error, Unit> {
    override fun invoke(error: Error) {

    }

}
