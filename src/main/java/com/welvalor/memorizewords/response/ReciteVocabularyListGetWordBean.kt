/*
 * Holds the data for one word entry as a single mutable data class with no behaviour of its own.
 * Every property is a constructor parameter with a default, so an instance can be built with no
 * arguments and filled in afterwards. The split, spell and finesse parts reuse the nested types of
 * WordEmigratedListGetWordEmigratedBean.StemWord rather than defining their own.
 */
package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.FinesseWordMore

import java.util.ArrayList

/**
 * As a data class, equals, hashCode, toString and copy cover every property listed here, so two
 * instances are equal only when all of them match, and copy shares the same list and object
 * references. Properties typed Any? accept values of any type unchecked. wordLearnType is the only
 * non-nullable property and reads 0 unless set. The lists are java.util.ArrayList, so holders can
 * change them in place.
 */
data class ReciteVocabularyListGetWordBean(
    var bz: Any? = null,
    var combinatorial: String? = null,
    var combinatorialText: String? = null,
    var comboAudio: String? = null,
    var createTime: Any? = null,
    var customId: String? = null,
    var englishBooksId: String? = null,
    var exampleAudio: String? = null,
    var exampleSlowAudio: String? = null,
    var familiarId: String? = null,
    var favoritesId: String? = null,
    var homophonic: Any? = null,
    var houzui: Any? = null,
    var id: String? = null,
    var image: String? = null,
    var isCustom: Int? = null,
    var isFamiliar: Int? = null,
    var isFavorites: Int? = null,
    var note: String? = null,
    var pastParticiple: Any? = null,
    var pastTense: Any? = null,
    var phoneticEnSplit: String? = null,
    var phoneticUsSplit: String? = null,
    var presentParticiple: Any? = null,
    var pronUk: String? = null,
    var pronUs: String? = null,
    var rootAffixes: Any? = null,
    var shapeNear: Any? = null,
    var soundUk: String? = null,
    var soundUs: String? = null,
    var sourceBook: String? = null,
    var synonym: Any? = null,
    var thirdPersonSingular: Any? = null,
    var translation: String? = null,
    var updateTime: Any? = null,
    var vocabularySplitList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>? = null,
    var finesseWord: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord? = null,
    var wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? = null,
    var wordBankType: Int? = null,
    var wordPhonics: String? = null,
    var wordsCode: String? = null,
    var wordsName: String? = null,
    var wordSplit: String? = null,
    var wordSplitAudio: String? = null,
    var xiazaizt: Any? = null,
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
