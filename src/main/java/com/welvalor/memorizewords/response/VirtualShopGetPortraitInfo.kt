/*
 * Holds a portrait record: an ID and path pair for each slot, a gold coin count and two
 * timestamps, every field nullable.
 */
package com.welvalor.memorizewords.response

data class VirtualShopGetPortraitInfo (
    val costumeId: String?,
    val costumePath: String?,
    val createTime: String?,
    val decorateId: String?,
    val decoratePath: String?,
    val desktopId: String?,
    val desktopPath: String?,
    val goldCoin: Int?,
    val headWearId: String?,
    val headWearPath: String?,
    val portraitId: String?,
    val updateTime: String?,
    val userId: String?
)
