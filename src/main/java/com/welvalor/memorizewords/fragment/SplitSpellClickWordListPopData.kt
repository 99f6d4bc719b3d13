/*
 * Debounced click listener that shows the host activity's word list popup, reloads the fragment's
 * word list from the activity's JSON data, and registers a unit selection listener.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellClickWordListPopData(
        val clickedView: View,
        val time: Long,
        val fragment: SplitSpellFragmentPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views always pass; any other click within time ms of the previous one is
        // ignored, but its time is still stored.
        if (currentClickTime - clickedView.lastClickTime > time ||
                clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            val activity = fragment.requireActivity() as SpellPracticeActivityPure4

            activity.showWordListPop()
            // reload the word list held by the activity's popup
            val popListDataStr = activity.getPopListDataStr()
            // A null or empty string leaves the fragment's datas, totalCount and current word info
            // as they were.
            if (popListDataStr != null && popListDataStr.length > 0) {
                // The JSON is parsed as a list of WordInfo items, so totalCount becomes that
                // list's size.
                fragment.datas  = GsonUtils.fromJson(
                        popListDataStr,
                        GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
                fragment.wordLexiconGetWordInfo()
                fragment.totalCount = fragment.datas.size
            }
            // This runs on every accepted click, whether or not the word list was reloaded.
            activity.setSelectForUnitDataLeftPopup(SelectUnitListener(fragment))
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
