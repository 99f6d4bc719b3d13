package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.TXDCResponse

class TXIE2PureDCInfoHandler(private val activity: TXIE2PureActivity): (TXDCResponse.TXDCResponseItem) -> Unit {

    override fun invoke(p1: TXDCResponse.TXDCResponseItem) {
        activity.setDCInfo(
            p1.wordsCode ?: "",
            p1.soundUk ?: "", p1.pronUk ?: "", p1.wordsName ?: ""
        )
        // The countdown restarts only after the new word's details are set.
        activity.countDownTimer.start()
    }


}
