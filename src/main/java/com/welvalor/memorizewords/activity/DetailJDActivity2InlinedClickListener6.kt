/*
 * Debounced toggle of a word's familiar flag between 1 and 2, acting on the selected content when
 * the model id is empty and on the word detail otherwise. Reaching 2 adds the word through
 * addHomeGXCK; leaving it deletes by familiarId. The local flag changes before either request is
 * sent.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Click listener inlined from preventDuplicateClick: clicks within [time] ms of the last one are
 * ignored unless the view is [Checkable].
 */
class DetailJDActivity2InlinedClickListener6(
    private val clickView: View,
  private val time: Long, private  val activity: DetailJDActivity2) : View.OnClickListener {
    override fun onClick(it: View) {
      val currentTime = System.currentTimeMillis()
      val lastTime = clickView.lastClickTime
      if (currentTime - lastTime > time || clickView is Checkable) {
        clickView.lastClickTime = currentTime
        if (activity.model.id.isEmpty()) {
          activity.model.getSelectedContent()?.run {
            // Any value other than 1, null included, takes the else branch and becomes 1.
            if (isFamiliar == 1) {
              isFamiliar = 2
              activity.model.addHomeGXCK(2, word = vocabularyObject?.wordsCode,
                  id = vocabularyId ?: "", wordBankType = 2) {
                  // contentSuccess is set again from the add callback, besides the set that
                  // follows either branch.
                  activity.model.contentSuccess.value = true
              }
            } else {
              isFamiliar = 1
              activity.model.deleteWordInBook(familiarId ?: "")
            }
            // Set as soon as either request is issued, without waiting for its result.
            activity.model.contentSuccess.value = true
          }
        } else {
          // Same toggle on wordDetail, whose own wordsCode and id feed the add request instead of
          // vocabularyObject and vocabularyId.
          activity.model.wordDetail?.run {
            if (isFamiliar == 1) {
              isFamiliar = 2
              activity.model.addHomeGXCK(2, word = wordsCode, id = id ?: "", wordBankType = 2) {
                  activity.model.contentSuccess.value = true
              }
            } else {
              isFamiliar = 1
              activity.model.deleteWordInBook(familiarId ?: "")
            }
            activity.model.contentSuccess.value = true
          }
        }
      } else {
        // a rejected click still moves the last click time
        clickView.lastClickTime = currentTime
      }
    }
}
