/*
 * Opens VideoActivity from the owner's mActivity with the result's ipa and teachEnAudio, each
 * replaced by an empty string when the result or field is null.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal class SetPureContentVideoCallback constructor(private val owner: BreakThrough5Activity) : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(result: WordEsotericaGetPhoneticBean?) {
        VideoActivity.start(
            owner.mActivity,
            result?.ipa ?: "",
            result?.teachEnAudio ?: ""
        )
    }
}
