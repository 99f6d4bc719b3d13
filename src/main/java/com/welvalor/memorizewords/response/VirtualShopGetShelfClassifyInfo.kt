/*
 * Holds a shelf classification with name, type and nested SonClassify entries, all nullable.
 */
package com.welvalor.memorizewords.response

data class VirtualShopGetShelfClassifyInfo (
    val name: String?,
    val sonClassify: List<SonClassify>?,
    val type: String?
) {
    data class SonClassify (
        val son: Int?
    )
}
