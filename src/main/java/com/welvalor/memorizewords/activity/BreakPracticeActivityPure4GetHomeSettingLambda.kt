/*
 * Receives a possibly null settings response and, only when it is non-null, checks
 * isSelectedNewWords; neither outcome changes any state.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.response.SettingResponse

internal object BreakPracticeActivityPure4GetHomeSettingLambda : (SettingResponse?) -> Unit {
    override fun invoke(restData: SettingResponse?) {
        restData?.apply {
            if (isSelectedNewWords) {
            }
        }
    }
}
