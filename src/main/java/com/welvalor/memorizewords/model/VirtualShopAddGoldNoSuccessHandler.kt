/*
 * A success callback that accepts any nullable value and does nothing with it.
 */
package com.welvalor.memorizewords.model

val VirtualShopAddGoldNoSuccessHandler: (Any?) -> Unit = {}
