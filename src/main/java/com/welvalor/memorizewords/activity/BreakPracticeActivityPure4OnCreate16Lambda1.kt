/*
 * Success callback for adding a word to favorites: marks the bean favorited (2), selects the like
 * icon and keeps the returned record's id.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal class BreakPracticeActivityPure4OnCreate16Lambda1(private val bean: ReciteVocabularyListGetWordBean, private val activity: BreakPracticeActivityPure4) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        //添加到集合
        bean.isFavorites = 2
        activity.viewBinding.iclOpear.ivAddLike.isSelected = true
        // favoritesId is set only when the response is a non-empty list whose first item is the
        // add-result bean; otherwise it keeps its old value.
        if (response is ArrayList<*>) {
            if (response.size > 0) {
                (response[0] as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let { t ->

                    bean.favoritesId = t.id
                }
            }
        }
    }
}
