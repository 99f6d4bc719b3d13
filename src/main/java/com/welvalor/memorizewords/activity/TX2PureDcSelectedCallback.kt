/*
 * Handles choosing a word item: it passes the item's code, UK sound, UK pronunciation and name to
 * setDCInfo, using empty strings for nulls, then restarts the countdown timer.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.TXDCResponse

internal class TX2PureDcSelectedCallback(private val activity: TX2PureActivity) : Function1<TXDCResponse.TXDCResponseItem, Unit> {
    override fun invoke(it: TXDCResponse.TXDCResponseItem) {
        activity.setDCInfo(
            it.wordsCode ?: "",
            it.soundUk ?: "",
            it.pronUk ?: "",
            it.wordsName ?: ""
        )
        //再跑定时播放
        activity.countDownTimer.start()
    }
}
