/*
 * Holds the integers current, total and size alongside a nullable list of nullable ListBean
 * entries. Every field may be null, so readers must null-check each one before use.
 */
package com.welvalor.memorizewords.response

data class QBDCResponse(
    val current: Int?,
    val list: List<ListBean?>?,
    val total: Int?,
    val size: Int?,
) {
    /**
     * Many of these fields are typed Any?, so their contents are unchecked and callers must cast
     * them before use.
     */
    data class ListBean(
        val easyWord: Int?,
        val familiarId: Any?,
        val favoritesId: Any?,
        val homophonic: Any?,
        val id: String?,
        val infoId: String?,
        val isFamiliar: Any?,
        val isFavorites: Any?,
        val pastParticiple: Any?,
        val pastTense: Any?,
        val presentParticiple: Any?,
        val pronUk: String?,
        val pronUs: String?,
        val rootAffixes: Any?,
        val shapeNear: Any?,
        val soundUk: String?,
        val soundUs: String?,
        val synonym: Any?,
        val thirdPersonSingular: Any?,
        val wordsCode: String?,
        val wordsName: String?,
    )
}
