/*
 * Holds the parsed form of a word-list response: an optional emigratedType and a list of StemWord
 * entries. Each StemWord bundles a word's text, audio paths, phonetics and nested option, split
 * and spell lists. Nearly every field is nullable, so readers must handle null for each one. A few
 * properties are var, so the word objects can be changed after they are built.
 */
package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.FinesseWordMore

data class WordEmigratedListGetWordEmigratedBean(
    val emigratedType: Int?,
    val stemWordList: ArrayList<StemWord>?,
) {
    /**
     * Properties declared in the constructor, including the var ones such as wordInfoSpellList and
     * wordLearnType, are part of the generated equals, hashCode and copy. Changing one of them
     * after construction therefore changes how two StemWord objects compare.
     */
    data class StemWord(
        val chinese: String?,
        val combinatorial: String?,
        val combinatorialText: String?,
        val comboAudio: String?,
        val english: String?,
        val exampleAudio: String?,
        val exampleSlowAudio: String?,
        val image: String?,
        val infoId: String?,
        val optionsWordList: ArrayList<OptionsWord>?,
        val phoneticEn: String?,
        val phoneticEnAudio: String?,
        val phoneticEnSplit: String?,
        val phoneticUs: String?,
        val phoneticUsAudio: String?,
        val phoneticUsSplit: String?,
        val translation: String?,
        val unitId: String?,
        val wordInfoSplitList: ArrayList<WordInfoSplit>?,
        val finesseWord: FinesseWord?,
        val splitWord: String?,
        val splitWordList: ArrayList<SplitWordList>?,
        var wordInfoSpellList: ArrayList<WordInfoSpellList>?,
        val wordPhonics: String?,
        val wordSplit: String?,
        val wordSplitAudio: String?,

        //语调
        var wordSpoken: String? = null,
        //练习类型
        var wordLearnType: Int = 0,
        var finesseWordMore: FinesseWordMore? = null,
    ) {
        //是否选中
        var isSelected : Boolean = false

        data class OptionsWord(
            val option: String?,
            val stemAnswer: Int?
        )

        data class WordInfoSplit(
            val splitId: String?,
            val infoId: String?,
            val en: String?,
            val cn: String?,
            val method: String?
        )

        data class FinesseWord(
            val wordId: Int?,
            val english: String?,
            val chinese: String?,
            val phoneticEn: String?,
            val phoneticUs: String?,
            val etyma: String?,
            val sentenceEn: String?,
            val sentenceCn: String?,
            val ancillary: String?
        )

        data class SplitWordList(
            val en: String?
        )

        /**
         * The defaults for isClick (false) and textColor (0) apply only when the constructor is
         * called without those arguments. The var fields can be changed on an existing item, so
         * the same list object changes for every holder of it.
         */
        data class WordInfoSpellList(
            val spellId: String?,
            val infoId: String?,
            //练习题的答案
            var spellEn: String?,
            //练习题
            var spellIpa: String?,
            val skill: String?,
            val specialCase: String?,
            //拼读音频
            var ipaAudio: String?,
            //是否是点击事件
            var isClick: Boolean = false,
            //文字颜色
            var textColor : Int = 0,
        )
    }
}
