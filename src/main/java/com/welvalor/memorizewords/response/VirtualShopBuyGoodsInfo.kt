/*
 * Holds a purchase reply with a nullable message and success code.
 */
package com.welvalor.memorizewords.response

data class VirtualShopBuyGoodsInfo (
    val message: String?,
    val success: Int?
)
