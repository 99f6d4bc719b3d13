/*
 * Words bank error handler that may notify its listener with null.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean
import com.evrorel.retrofit.bean.Error

internal class WordsBankError(
    private val listener: (ReciteWordsBankInfoBean?) -> Unit,
) {
    suspend operator fun invoke(e: Error) {
        // Any other code is dropped without calling the listener.
        if (e.code == 200) {
            listener(null)
        }
    }
}
