/*
 * Handles taps on the favorite icon by flipping the word's isFavorites between 1 and 2 and asking
 * the model to delete or add the favorite. A debounce on the clicked view's lastClickTime runs
 * first. An empty model id then selects the list entry from getSelectedContent; otherwise
 * wordDetail is changed.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.welvalor.memorizewords.utils.lastClickTime

/** Toggles the favorite state of the current word (收藏). */
internal class FavoriteClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        // Taps within time ms of the last one are dropped unless the view is Checkable, and the
        // timestamp still moves, so with time 500, taps at 0, 300 and 700 ms keep only the first.
        if (current - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = current; return
        }
        clickedView.lastClickTime = current
        val binding = activity.viewBinding as Activity2DetailJd2ForPureBinding
        val ic = clickedView as StateListImageView
        if (activity.model.id.isEmpty()) {
            val bean = activity.model.getSelectedContent()
            bean?.let {
                if (it.isFavorites != 1) {
                    it.isFavorites = 1
                    activity.model.deleteWordInBook(it.favoritesId ?: "")
                } else {
                    it.isFavorites = 2
                    // Type 3 adds the favorite, and FavoritesIdCallback stores the returned id in
                    // favoritesId, which a later toggle passes to deleteWordInBook.
                    activity.model.addHomeGXCK(3, "", it.vocabularyObject?.wordsCode, it.vocabularyId
                        ?: "", 2, FavoritesIdCallback(it))
                }
                ic.isSelected = it.isFavorites == 2
                binding.ivCollect.isSelected = it.isFavorites == 2
            }
        } else {
            val bean = activity.model.wordDetail
            bean?.let {
                if (it.isFavorites != 1) {
                    it.isFavorites = 1
                    activity.model.deleteWordInBook(it.favoritesId ?: "")
                } else {
                    it.isFavorites = 2
                    activity.model.addHomeGXCK(3, "", it.wordsCode, it.id
                        ?: "", 2, SetFavoritesIdCallback(it))
                }
                // This path sets no icon directly; setting contentSuccess leaves the redraw to its
                // observers.
                activity.model.contentSuccess.value = true
            }
        }
    }
}
