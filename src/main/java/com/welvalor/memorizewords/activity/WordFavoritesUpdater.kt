/*
 * Applies a favorites response to the shown word and to the activity's datas entry at
 * currentPosition, after copying the response's own English, phonetic, audio and Chinese fields
 * into its word fields.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class WordFavoritesUpdater(
    private val activity: PlanNewSudtyActivityPure4,
    private val item: WordLexiconGetBookUnitWordBean.WordInfo,
) : (ReciteVocabularyListGetWordBean?) -> Unit {

    override fun invoke(data: ReciteVocabularyListGetWordBean?) {
        data?.apply {
            wordsCode = english
            pronUk = phoneticEn
            pronUs = phoneticUs
            soundUs = phoneticUsAudio
            soundUk = phoneticEnAudio
            wordsName = chinese
        }
        // A null response sets item.favoritesId to an empty string and sets isFavorites in datas
        // to -1.
        item.favoritesId = data?.favoritesId.orEmpty()
        // 同步数据源中当前单词的收藏状态
        activity.datas?.get(activity.currentPosition)?.let {
            it.favoritesId = data?.favoritesId
            it.isFavorites = data?.isFavorites ?: -1
        }
    }
}
