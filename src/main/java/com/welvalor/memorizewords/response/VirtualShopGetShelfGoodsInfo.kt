/*
 * Holds one virtual-shop shelf item; every field is nullable and defaults to null, while isBuy and
 * isUse stay mutable so they can be updated in place.
 */
package com.welvalor.memorizewords.response

data class VirtualShopGetShelfGoodsInfo(
    val backpackId: String? = null,
    val extensionType: Any? = null,
    val goldCoin: Int? = null,
    val imgId: String? = null,
    val imgName: String? = null,
    val imgPath: String? = null,
    val imgPathScene: Any? = null,
    var isBuy: Int? = null,
    val isNew: Int? = null,
    var isUse: Int? = null,
    val itemCount: String? = null,
    val type: Int? = null,
    val userId: Any? = null
){
}
