/*
 * Settings callback that, for a non-null response, only reads isSelectedNewWords and uses none of
 * the response's fields.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.response.SettingResponse

class HomeSettingResponseHandler : (SettingResponse?) -> Unit {

    override fun invoke(data: SettingResponse?) {
        data?.let {
            isSelectedNewWords
        }
    }
}
