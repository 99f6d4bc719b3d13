/*
 * Holds the reply from using a reward prop.
 */
package com.welvalor.memorizewords.response

/**
 * 使用奖励道具
 */
data class ReciteUserFightingUsePetPropBean(
    /**
     * 消息
     */
    val message: String?,

    /**
     * 是否成功 1成功
     */
    val success: Int?,
) {
    /**
     * A null or any code other than 1 counts as failure.
     */
    fun isSuccess() = success != null && success == 1
}
