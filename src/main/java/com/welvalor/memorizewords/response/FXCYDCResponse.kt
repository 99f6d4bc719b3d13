/*
 * Nullable word fields, with many typed Any? so their contents are not fixed here. As a plain
 * class, instances compare by identity, and only isCustom, isUnfamiliar, unfamiliarId, soundUk and
 * state can change after construction.
 */
package com.welvalor.memorizewords.response

class FXCYDCResponse(
    val bankType: Any?,
    val bz: Any?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val customId: String?,
    val createTime: Any?,
    val easyWord: Any?,
    val finesseWord: Any?,
    val homophonic: Any?,
    val houzui: Any?,
    val id: String?,
    val image: String?,
    val infoId: String?,
    var isCustom: Int?,
    var isUnfamiliar: Int?,
    val note: Any?,
    val pastParticiple: Any?,
    val pastTense: Any?,
    val presentParticiple: Any?,
    val pronUk: String?,
    val pronUs: String?,
    val rootAffixes: Any?,
    val shapeNear: Any?,
    var soundUk: String?,
    val soundUs: String?,
    val synonym: Any?,
    val thirdPersonSingular: Any?,
    val translation: String?,
    var unfamiliarId: String?,
    val updateTime: Any?,
    val vocabularySplitList: Any?,
    val wordsCode: String?,
    val wordsName: String?,
    val xiazaizt: Any?
) {
    /**
     * Starts at 0 and is not a constructor parameter, so callers set it after creation.
     */
    var state = 0
}
