/*
 * Passes the Error from a failed collect request straight to onError.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.newStudyWordCollectError(onError: (com.evrorel.retrofit.bean.Error) -> Unit, it: com.evrorel.retrofit.bean.Error) {
    onError(it)
}
