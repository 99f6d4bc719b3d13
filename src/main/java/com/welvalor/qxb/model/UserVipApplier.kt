/*
 * Copies a Vip into local storage and into the model's count and sum fields.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserVip
import com.welvalor.qxb.mmkv.setUserVipDay
import com.welvalor.qxb.response.Vip

/**
 * 使用VIP事件存储VIP信息
 * */
internal class UserVipApplier(private val model: PayDialogModel) {

    suspend operator fun invoke(vip: Vip) {
        // 保存Vip信息到本地
        setUserVip(vip.state == "true")
        setUserVipDay(vip.days ?: "0")
        // A null count becomes 0, but a non-numeric string makes toInt throw
        // NumberFormatException.
        model.count = (vip.currentNum ?: "0").toInt()
        model.sum = (vip.totalNum ?: "0").toInt()
    }

}
