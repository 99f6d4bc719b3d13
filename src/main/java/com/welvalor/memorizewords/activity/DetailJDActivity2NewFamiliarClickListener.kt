/*
 * Toggles the familiar mark on the current word after a debounce. When model.id is empty it uses
 * the selected list item, otherwise the loaded word detail. The flag flips locally before any
 * request: from 1 the model adds the word with type 2 and a success callback, and from any other
 * value it deletes the word by its familiar id. Both branches then set contentSuccess to true.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2NewFamiliarClickListener(
    private val target: View,
    private val time: Long,
    private val activity: DetailJDActivity2New
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - target.lastClickTime <= time && target !is Checkable) {
            // A rejected tap still refreshes lastClickTime, so taps spaced closer than time keep
            // being ignored.
            target.lastClickTime = currentTimeMillis
            return
        }
        target.lastClickTime = currentTimeMillis
        val model = activity.model
        if (model.id.isEmpty()) {
            model.getSelectedContent()?.let { bean ->
                if (bean.isFamiliar == 1) {
                    bean.isFamiliar = 2
                    model.addHomeGXCK(2, word = bean.vocabularyObject?.wordsCode,
                        id = bean.vocabularyId ?: "", wordBankType = 2, listener = DetailJDActivity2NewSuccessLambda(activity))
                } else {
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                }
                // This is set for both adding and removing; if no item is selected, nothing in
                // this block runs.
                model.contentSuccess.value = true
            }
        } else {
            model.wordDetail?.let { bean ->
                if (bean.isFamiliar == 1) {
                    bean.isFamiliar = 2
                    model.addHomeGXCK(2, word = bean.wordsCode,
                        id = bean.id ?: "", wordBankType = 2, listener = DetailJDActivity2NewSuccessLambda(activity))
                } else {
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                }
                model.contentSuccess.value = true
            }
        }
    }
}
