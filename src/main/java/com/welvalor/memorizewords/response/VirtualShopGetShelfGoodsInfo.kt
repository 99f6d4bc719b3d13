package com.welvalor.memorizewords.response

/**
 * Only isBuy and isUse are mutable; all other fields stay fixed.
 */
data class VirtualShopGetShelfGoodsInfo(
    val backpackId: String?,
    val extensionType: Any?,
    val goldCoin: Int?,
    val imgId: String?,
    val imgName: String?,
    val imgPath: String?,
    val imgPathScene: Any?,
    var isBuy: Int?,
    val isNew: Int?,
    var isUse: Int?,
    val itemCount: String?,
    val type: Int?,
    val userId: Any?
){
}
