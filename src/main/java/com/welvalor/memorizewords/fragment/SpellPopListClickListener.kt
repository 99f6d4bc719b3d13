/*
 * Handles a debounced click that opens the host activity's word list popup. It reloads the
 * fragment's word list from the activity's JSON string and registers a unit selection listener on
 * that popup.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.lastClickTime

class SpellPopListClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: NatrualSpellFragmentPure4,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 优先做防止双击判断
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // 两次点击大于规定的时间间隔
        if (currentTime - lastClickTime > time || clickedView is Checkable) {
            // Each step calls requireActivity and casts the result, so the fragment must be
            // attached to a SpellPracticeActivityPure4. Otherwise the call or the cast throws.
            clickedView.lastClickTime = currentTime

            (fragment.requireActivity() as SpellPracticeActivityPure4).showWordListPop()
            (fragment.requireActivity() as SpellPracticeActivityPure4).getPopListDataStr().let {
                // An empty popListDataStr leaves datas and totalCount untouched.
                if (it.isNotEmpty()) {
                    // Gson parses the string as a list of WordInfo, and that list replaces datas
                    // as a whole.
                    fragment.datas =
                        GsonUtils.fromJson<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                            it,
                            GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                        )
                    // totalCount is kept equal to the new list size, because the next-word
                    // listener uses it as the upper bound in textbook mode.
                    fragment.totalCount = fragment.datas.size
                }
            }
            (fragment.requireActivity() as SpellPracticeActivityPure4).setSelectForUnitDataLeftPopup(
                NatrualSpellFragmentPure4UnitSelectListener(fragment)
            )
        } else {
            // A dropped tap still records its time, so the popup is not reopened during a burst.
            clickedView.lastClickTime = currentTime
        }
    }
}
