/*
 * Toggles the favorite mark on the current word after a debounce, using the selected list item
 * when model.id is empty and the word detail otherwise. The flag flips locally before the request.
 * From 1 the model adds the word with type 3 and a callback built around the bean; from any other
 * value it deletes by favoritesId, falling back to an empty string.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2NewFavoritesClickListener(
    private val target: View,
    private val time: Long,
    private val activity: DetailJDActivity2New
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTimeMillis
            // A rejected tap still refreshes lastClickTime, extending the blocked window.
            return
        }
        target.lastClickTime = currentTimeMillis
        val model = activity.model
        if (model.id.isEmpty()) {
            model.getSelectedContent()?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, word = bean.vocabularyObject?.wordsCode,
                        id = bean.vocabularyId ?: "", wordBankType = 2, listener = DetailJDActivity2FavoritesIdCallback(bean))
                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                // List mode sets both favorite icons directly instead of setting contentSuccess;
                // an icon is selected only when the flag is 2.
                target.isSelected = bean.isFavorites == 2
                activity.viewBinding.ivCollect.isSelected = bean.isFavorites == 2
            }
        } else {
            model.wordDetail?.let { bean ->
                if (bean.isFavorites == 1) {
                    bean.isFavorites = 2
                    model.addHomeGXCK(3, word = bean.wordsCode,
                        id = bean.id ?: "", wordBankType = 2, listener = WordDetailFavoritesIdCallback(bean))
                } else {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                // Detail mode signals through contentSuccess rather than touching the icons.
                model.contentSuccess.value = true
            }
        }
    }
}
