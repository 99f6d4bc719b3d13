package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.FinesseWordMore

import java.util.ArrayList

/**
 * Every field up to xiazaizt has no default, so callers must pass each one; the rest may be
 * omitted and default to null, except wordLearnType, which is never null and starts at 0. As a
 * data class, equals, hashCode and copy cover all these var fields, so changing one changes the
 * hash of an instance already in a hashed collection.
 */
data class ReciteVocabularyListGetWordBean(
    var bz: Any?,
    var combinatorial: String?,
    var combinatorialText: String?,
    var comboAudio: String?,
    var createTime: Any?,
    var customId: String?,
    var englishBooksId: String?,
    var exampleAudio: String?,
    var exampleSlowAudio: String?,
    var familiarId: String?,
    var favoritesId: String?,
    var homophonic: Any?,
    var houzui: Any?,
    var id: String?,
    var image: String?,
    var isCustom: Int?,
    var isFamiliar: Int?,
    var isFavorites: Int?,
    var note: String?,
    var pastParticiple: Any?,
    var pastTense: Any?,
    var phoneticEnSplit: String?,
    var phoneticUsSplit: String?,
    var presentParticiple: Any?,
    var pronUk: String?,
    var pronUs: String?,
    var rootAffixes: Any?,
    var shapeNear: Any?,
    var soundUk: String?,
    var soundUs: String?,
    var sourceBook: String?,
    var synonym: Any?,
    var thirdPersonSingular: Any?,
    var translation: String?,
    var updateTime: Any?,
    var vocabularySplitList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?,
    var finesseWord: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord?,
    var wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
    var wordBankType: Int?,
    var wordPhonics: String?,
    var wordsCode: String?,
    var wordsName: String?,
    var wordSplit: String?,
    var wordSplitAudio: String?,
    var xiazaizt: Any?,
    var wordLearnType: Int = 0,
    var wordSpoken: String? = null,
    var finesseWordMore: FinesseWordMore? = null,
    var bookId: String? = null,
    var chinese: String? = null,
    var chineseAudio: String? = null,
    var collect: Int? = null,
    var english: String? = null,
    var errorType: String? = null,
    var infoId: String? = null,
    var phoneticEn: String? = null,
    var phoneticEnAudio: String? = null,
    var phoneticUs: String? = null,
    var phoneticUsAudio: String? = null,
    var planDayId: String? = null,
    var planLearnId: String? = null,
    var status: Int? = null,
    var unitId: String? = null

)
