/*
 * Handles a debounced click on the unit control: it opens the host SpellPracticeActivityPure4's
 * word list popup, reloads the fragment's word list from the activity's JSON string, and sets a
 * UnitDataSelectListener for popup selections.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class LetterSpellUnitClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // A click that comes within time ms of the previous one is dropped unless the view is
        // Checkable. The stamp is still refreshed, so steady rapid clicking stays ignored.
        if (currentTimeMillis - clickView.lastClickTime <= time && (clickView !is Checkable)) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        // This cast throws ClassCastException unless clickView is an ImageView.
        clickView as ImageView
        (fragment.requireActivity() as SpellPracticeActivityPure4).showWordListPop()
        val datas = (fragment.requireActivity() as SpellPracticeActivityPure4).getPopListDataStr()
        // A null or empty string leaves the fragment's datas and totalCount as they were.
        if (datas != null && datas.length > 0) {
            // The JSON is parsed as a list of WordLexiconGetBookUnitWordBean.WordInfo.
            fragment.datas =
                GsonUtils.fromJson<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                    datas,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
            // totalCount follows the parsed list; with three parsed entries it becomes 3.
            fragment.totalCount = fragment.datas.size
        }
        (fragment.requireActivity() as SpellPracticeActivityPure4).setSelectForUnitDataLeftPopup(UnitDataSelectListener(fragment))
    }
}
