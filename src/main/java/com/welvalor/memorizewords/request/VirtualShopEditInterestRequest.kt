/*
 * Bundles six nullable strings; none has a default, so every one must be passed.
 */
package com.welvalor.memorizewords.request

data class VirtualShopEditInterestRequest(
    val backdrop: String?,
    val backdropType: String?,
    val costume: String?,
    val interest: String?,
    val pet: String?,
    val keyboard: String?
)
