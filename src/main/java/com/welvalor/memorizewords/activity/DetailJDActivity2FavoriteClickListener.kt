/*
 * Debounced click handler that toggles a word's favorite state. It picks the record by model.id:
 * the selected content when the id is empty, otherwise wordDetail, or wordDetailForIdList when
 * wordDetail is null. An isFavorites of 1 becomes 2 and calls addHomeGXCK with type 3, whose
 * callback stores the returned record id in favoritesId. Any other value becomes 1 and passes that
 * stored favoritesId to deleteWordInBook, so a removal only targets a record once an earlier add
 * callback has filled the id.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2FavoriteClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: DetailJDActivity2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()

        // A click passes if more than intervalMillis has passed since the last click, accepted or
        // not, or always when the view is Checkable; with 500 ms, clicks at 0, 300 and 700 ms let
        // only the first through.
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            // The clicked view must be a StateListImageView, because its selected state is set
            // from the new favorite state.
            val ivFavorite = clickedView as StateListImageView
            if (activity.model.id.isEmpty()) {
                val bean = activity.model.getSelectedContent()
                bean?.apply {
                    if (isFavorites == 1) {
                        //原来没有收藏，现在在点击收藏
                        isFavorites = 2
                        // The state flips before the request returns, so the icons change at once;
                        // the callback keeps the id only if the list is non-empty and its first
                        // element is a ReciteWordBookVocabularyAddWordBookVocabularyBean.
                        activity.model.addHomeGXCK(
                            3,
                            "",
                            vocabularyObject?.wordsCode,
                            vocabularyId ?: "",
                            2
                        ) {
                            if (it is ArrayList<*> && it.size > 0) {
                                val first = it[0]
                                if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) favoritesId = first.id
                            }
                        }
                    } else {
                        //原来已经收藏了，现在点击取消收藏
                        isFavorites = 1
                        // With no stored favoritesId an empty id is sent.
                        activity.model.deleteWordInBook(favoritesId ?: "")
                    }
                    // Both the clicked icon and ivCollect show selected only for state 2.
                    ivFavorite.isSelected = isFavorites == 2
                    activity.viewBinding.ivCollect.isSelected = isFavorites == 2
                }
            } else {
                activity.model.wordDetail?.apply {
                    if (isFavorites == 1) {
                        //原来没有收藏，现在在点击收藏
                        isFavorites = 2
                        activity.model.addHomeGXCK(
                            3,
                            "",
                            wordsCode,
                            id ?: "",
                            2
                        ) {
                            if (it is ArrayList<*> && it.size > 0) {
                                val first = it[0]
                                if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) favoritesId = first.id
                            }
                        }
                    } else {
                        //原来已经收藏了，现在点击取消收藏
                        isFavorites = 1
                        activity.model.deleteWordInBook(favoritesId ?: "")
                    }
                    // In this branch the icons are not set directly; contentSuccess is set to true
                    // instead.
                    activity.model.contentSuccess.value = true
                } ?: run {
                    activity.model.wordDetailForIdList?.apply {
                        if (isFavorites == 1) {
                            //原来没有收藏，现在在点击收藏
                            isFavorites = 2
                            activity.model.addHomeGXCK(
                                3,
                                "",
                                vocabularyObject?.wordsCode,
                                vocabularyObject?.id ?: "",
                                2
                            ) {
                                if (it is ArrayList<*> && it.size > 0) {
                                    val first = it[0]
                                    if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) favoritesId = first.id
                                }
                            }
                        } else {
                            //原来已经收藏了，现在点击取消收藏
                            isFavorites = 1
                            activity.model.deleteWordInBook(favoritesId ?: "")
                        }
                        activity.model.contentSuccess.value = true
                    }
                }
            }
        } else {
            // A rejected click still moves lastClickTime forward, so steady fast tapping stays
            // blocked until a gap longer than intervalMillis.
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
