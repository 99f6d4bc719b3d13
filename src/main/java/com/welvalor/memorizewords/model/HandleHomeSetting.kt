/*
 * Saves a fetched home setting into currentSetting when it is not null, then always calls the
 * listener with the response, even null, and only afterwards hides the model's loading state.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.Setting
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.response.SettingResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.handleHomeSetting(
    model: HomeFragmentModel,
    listener: (settingResponse: SettingResponse?) -> Unit,
    settingResponse: SettingResponse?
) {
    if (settingResponse != null) {
        // A zero autoPhonation forces 0; otherwise autoPlayNum is used, so 1 and 3 give 3; nulls
        // fall back to 0, 1, 1, 0.
        currentSetting = Setting(
            if (settingResponse.autoPhonation == 0) 0 else settingResponse.autoPlayNum ?: 0,
            settingResponse.learnModel ?: 1,
            settingResponse.reviewMode ?: 1,
            settingResponse.wordSkilledTips ?: 0
        )
    }
    listener(settingResponse)
    model.hideLoading()
}
