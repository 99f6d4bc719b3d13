package com.welvalor.memorizewords.response

/**
 * 获取用户的战力
 */
data class ReciteUserFightingGetUserBean(
    /**
     * 用户战力ID
     */
    val fightingId: String?,

    /**
     * 战力值
     */
    val fightingValue: Int?,

    /**
     * 宠物形象
     */
    val petImage: String?,

    /**
     * 总的战力值
     */
    val totalValue: Int?,

    /**
     * 用户id
     */
    val userId: String?,
)
