package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.SettingRequest

internal class SetHomeSettingFetch(
    private val isJdms: Boolean,
    private val isLearnFirst: Boolean,
    private val model: HomeFragmentModel,
) {

    /**
     * Builds the full setting request; other fields stay fixed whatever the flags say.
     */
    suspend operator fun invoke(): BaseInfo<Any> {
        // Both flags map true to 1 and false to 2, never 0. For example, isJdms false gives
        // learnModel 2 (thinking mode), isLearnFirst false reviewMode 2 (review first).
        val jdms = if (isJdms) 1 else 2
        val learnFirst = if (isLearnFirst) 1 else 2
        return model.mainApi.setHomeSetting(
            SettingRequest(
                autoPlayNum = 0,
                autoPhonation = 1,
                learnModel = jdms,
                reviewMode = learnFirst,
            ),
        )
    }
}
