/*
 * Takes one TXDCResponseItem, passes its code, UK sound, UK pronunciation and name to setDCInfo,
 * turning nulls into empty strings, then starts the countdown timer.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.TXDCResponse

class TXIE2PureDCInfoHandler(private val activity: TXIE2PureActivity): (TXDCResponse.TXDCResponseItem) -> Unit {

    override fun invoke(item: TXDCResponse.TXDCResponseItem) {
        activity.setDCInfo(
            item.wordsCode ?: "",
            item.soundUk ?: "", item.pronUk ?: "", item.wordsName ?: ""
        )
        activity.countDownTimer.start()
    }


}
