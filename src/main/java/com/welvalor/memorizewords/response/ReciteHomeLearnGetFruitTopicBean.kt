/*
 * Holds one word item as a data class; every property is nullable, so absent values become null,
 * and its option list reuses the nested OptionsWord type of WordEmigratedListGetWordEmigratedBean.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetFruitTopicBean(
    val chinese: String?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val english: String?,
    val image: String?,
    val infoId: String?,
    val optionsWordList: List<WordEmigratedListGetWordEmigratedBean.StemWord.OptionsWord>?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val translation: String?
)
