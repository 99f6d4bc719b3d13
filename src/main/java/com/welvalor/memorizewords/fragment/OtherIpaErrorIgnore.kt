/*
 * Singleton Error callback that does nothing with the errors it receives.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

internal object OtherIpaErrorIgnore : Function1<Error, Unit> {
    override fun invoke(error: Error) {
        // errors are ignored
    }
}
