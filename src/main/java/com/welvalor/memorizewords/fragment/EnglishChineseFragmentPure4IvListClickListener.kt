/*
 * On an accepted click, opens the activity's word-list popup and replaces the fragment's word list
 * with the JSON list the activity returns. It then gives the activity a new UnitSelectListener
 * bound to this fragment.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4IvListClickListener(private val target: View, private val time: Long,
                                                         private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as ImageView

        // 打开：选择单位窗口
        val activity = fragment.requireActivity() as EnglishChineseActivityPure4
        activity.showWordListPop()
        val popListDataStr = activity.getPopListDataStr()
        // A null or empty string leaves datas, the word info and totalCount as they were. The
        // popup is still shown and the listener is still registered.
        if (popListDataStr != null && popListDataStr.isNotEmpty()) {
            fragment.datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                popListDataStr, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
            fragment.wordLexiconGetWordInfo()
            // totalCount is assigned only after wordLexiconGetWordInfo has run, so any read of it
            // inside that call sees the earlier value. A three-element list gives totalCount 3.
            fragment.totalCount = fragment.datas.size
        }
        // The picked word loads only when the activity invokes this listener, not on this click.
        activity.setSelectForUnitDataLeftPopup(UnitSelectListener(fragment))
    }
}
