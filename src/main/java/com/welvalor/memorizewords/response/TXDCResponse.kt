/*
 * Models a list of word records, each holding a word's name, code, translation, UK and US
 * pronunciation and sound strings, image and timestamps.
 */
package com.welvalor.memorizewords.response

/**
 * With no members of its own, this type behaves like an ArrayList of items and starts empty.
 */
class TXDCResponse : ArrayList<TXDCResponse.TXDCResponseItem>(){
    /**
     * Every property is nullable, so callers must handle absent values; soundUk is the only var,
     * so it alone can be reassigned after construction.
     */
    data class TXDCResponseItem(
        val bankType: Any?,
        val bz: Any?,
        val combinatorial: String?,
        val combinatorialText: Any?,
        val createTime: Any?,
        val easyWord: Any?,
        val finesseWord: Any?,
        val homophonic: Any?,
        val houzui: Any?,
        val id: String?,
        val image: String?,
        val infoId: Any?,
        val isUnfamiliar: Any?,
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
        val unfamiliarId: Any?,
        val updateTime: String?,
        val vocabularySplitList: Any?,
        val wordInfoSpellList: Any?,
        val wordsCode: String?,
        val wordsName: String?,
        val xiazaizt: Any?
    )
}
