/*
 * Holds one word of a unit, with nullable text and audio fields from the response plus mutable
 * display flags. The flags are declared in the class body, so the generated equals, hashCode and
 * copy ignore them. Two words with the same constructor fields therefore compare equal whatever
 * their selection or display state.
 */
package com.welvalor.memorizewords.response

data class CustomBookQueryUnitWordsBean(
    val chinese: String?,
    val chineseAudio: Any?,
    val collect: Any?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val comboAudio: String?,
    val english: String?,
    val exampleAudio: String?,
    val exampleSlowAudio: String?,
    val image: String?,
    val infoId: String?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val status: Any?,
    val translation: String?,
    val unitId: String?,
    ){
    // 标记是否选择
    var isSelected = false
    var isShowExplain = false
    // 是否显示义项，true 显示，false 不显示
    var showExplains = false
    // 中文意思显示开关，默认true显示
    var showExplainForWord = true
    var bankType: Int? = null
        private set

    /**
     * Lists only the constructor fields, leaving out the flags and bankType.
     */
    override fun toString(): String {
        return "CustomBookQueryUnitWordsBean(chinese=$chinese, chineseAudio=$chineseAudio, collect=$collect, combinatorial=$combinatorial, combinatorialText=$combinatorialText, comboAudio=$comboAudio, english=$english, exampleAudio=$exampleAudio, exampleSlowAudio=$exampleSlowAudio, image=$image, infoId=$infoId, phoneticEn=$phoneticEn, phoneticEnAudio=$phoneticEnAudio, phoneticUs=$phoneticUs, phoneticUsAudio=$phoneticUsAudio, status=$status, translation=$translation, unitId=$unitId)"
    }


}
