/*
 * A single shared (Error) -> Unit instance whose invoke returns at once, so any Error passed to it
 * is dropped.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

//wordEmigratedListGetBookUnit错误回调，不做处理
private object WordsListForPureNewStudyActivityWordEmigratedListGetBookUnit12 : (Error) -> Unit {
    override fun invoke(error: Error) {

    }
}
