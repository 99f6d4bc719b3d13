/*
 * Removal callback: sets isFavorites to -1 and deselects the like icon; favoritesId stays as it
 * was.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class BreakPracticeActivityPure4OnCreate16Lambda2(private val bean: ReciteVocabularyListGetWordBean, private val activity: BreakPracticeActivityPure4) : () -> Unit {
    override fun invoke() {
        //从集合中删除
        bean.isFavorites = -1
        activity.viewBinding.iclOpear.ivAddLike.isSelected = false
    }
}
