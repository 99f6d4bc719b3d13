/*
 * Debounces taps and toggles favorite status on the current unit word and on the standalone word,
 * acting on whichever are non-null and on both when both are set. Each toggle changes the local
 * flag first. It then sends either a delete by favoritesId or an addHomeGXCK request of kind 3
 * with a callback object that receives the word.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener4(private val clickedView: View, private val time: Long,private val activity: WordsDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()

        val lastClickTime = clickedView.lastClickTime
        val intervalTime = currentClickTime - lastClickTime

        // 判断在时间范围内的重复点击
        if (intervalTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentClickTime
            return
        }
        // 更新最近一次点击时间
        clickedView.lastClickTime = currentClickTime

        // 生词本
        activity.model.currentWord?.let {
            // A flag of 1 becomes 2 and the word is added; any other value, including 2 or 0,
            // becomes 1 and the word is deleted, with an empty id sent when favoritesId is null.
            if (it.isFavorites != 1) {
                it.isFavorites = 1
                activity.model.deleteWordInBook(it.favoritesId ?: "")
            } else {
                it.isFavorites = 2
                activity.model.addHomeGXCK(
                    null, 3, it.english, it.infoId ?: "", 2,
                    FavoritesIdFromWordInfo19(it)
                )
            }
            // Selection follows the new flag, so the tapped view and ivCollect become selected
            // only after an add.
            clickedView.isSelected = it.isFavorites == 2
            activity.viewBinding.ivCollect.isSelected = it.isFavorites == 2

        }

        activity.model.word?.let { word ->
            if (word.isFavorites != 1) {
                word.isFavorites = 1
                activity.model.deleteWordInBook(word.favoritesId ?: "")
            } else {
                word.isFavorites = 2
                activity.model.addHomeGXCK(
                    null, 3, word.wordsCode, word.id ?: "", 2,
                    FavoritesIdFromWord19(word)
                )
            }
            activity.model.contentSuccess.value = true
        }

    }
}
