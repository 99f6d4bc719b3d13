/*
 * Handles choosing a word item: it asks the model's getHomeKSBDCLJ to load data for the item's id,
 * or for an empty id when that is null, then restarts the countdown timer.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.TXDCResponse

internal class TX2PureHomeDcCallback(private val activity: TX2PureActivity) : Function1<TXDCResponse.TXDCResponseItem, Unit> {
    override fun invoke(it: TXDCResponse.TXDCResponseItem) {
        activity.model.getHomeKSBDCLJ(it.id ?: "")
        //再跑定时播放
        activity.countDownTimer.start()
    }
}
