/*
 * Models one textbook unit and the word entries it contains, with text, phonetics, audio links and
 * learning-plan fields for each word. Mutable fields on the nested word class are changed as the
 * word is learned and displayed.
 */
package com.welvalor.memorizewords.response

import java.io.Serializable
import java.util.ArrayList

data class WordLexiconGetBookUnitWordBean(
    val bookId: String?,
    val bookName: String?,
    val emigratedType: Any?,
    val textbook: String?,
    val unitErrorNumber: Any?,
    val unitId: String?,
    val unitIsSuccess: Any?,
    val unitName: String?,
    val unitWordNumber: Int?,
    val wordInfoList: ArrayList<WordInfo>?
) {
    /**
     * favoritesId has no default, so every constructor call must pass it. The var fields here
     * still count in equals, hashCode and copy.
     */
    data class WordInfo(
        val chinese: String?,
        val collect: Int?,
        val combinatorial: String?,
        val combinatorialText: String?,
        val comboAudio: String?,
        val english: String?,
        val image: String?,
        val infoId: String?,
        val phoneticEn: String?,
        val phoneticEnAudio: String?,
        val phoneticEnSplit: String?,
        val phoneticUs: String?,
        val phoneticUsAudio: String?,
        val phoneticUsSplit: String?,
        val status: Int?,
        val translation: String?,
        val wordSplit: String?,
        val wordSplitAudio: String?,
        val unitId: String?,

        var wordSpoken:String? =null,
        var isFavorites:Int = -1, // 默认未收藏
        var wordLearnType:Int=0,
        var favoritesId :String? , //收藏id
        var learnId:String="",// 学习id
        var planLearnId:String? ="", // 学习计划id
        var planId:String? ="",// 	计划id
        var planDayId:String? ="",//计划天id
        var bookId:String? ="",//课本id
        var bankType:Int? = 0,
        var wordType:Int? = 0,
        var learnState:Int? = 0,
        var learnTime:String? ="",
        var reviewState:Int? = 0,
        var familiarNo:Int? = 0


    ): Serializable {
        /**
         * Properties declared in the class body are excluded from the generated equals, hashCode,
         * toString and copy, so a copied WordInfo starts with these defaults again.
         */
        var isChecked:Boolean = false
        var isShowExpalin:Boolean = false // 默认未查看
        var isSleCb:Boolean= false//选中列表
        var isShowExpalinForWord:Boolean = true// 默认显示
        var isShowPhonetic:Boolean = true// 默认显示音标信息
        /**
         * Kept as a String that starts at "0" rather than as a number.
         */
        var audioSleStr: String = "0"// 发音播放状态
        var reciteType: Any? = null// 背诵结果
        var showImgAnim: Boolean = false// 背诵动画
    }
}
