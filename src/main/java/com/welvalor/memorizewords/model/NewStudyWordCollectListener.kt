/*
 * Singleton error callback that accepts an Error and ignores it.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private object NewStudyWordCollectListener : (Error) -> Unit {
    override fun invoke(ignore: Error) {}
}
