/*
 * Takes one page of unit words for the left popup list. It first clears isShowExpalin and sets
 * isShowExpalinForWord on each word. It then either replaces the adapter and popListData contents
 * (refresh) or appends to them. Afterwards it refreshes the title and has BRVUtils set the
 * adapter's load-more state from this page and SIZE_PAGE.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class BreakPracticeActivityPure4GetContentLambda(private val isRefresh: Boolean, private val activity: BreakPracticeActivityPure4) : (List<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit {
    override fun invoke(restData: List<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        restData?.forEach {
            it?.isShowExpalin = false
            it?.isShowExpalinForWord = true
        }
        // A refresh also stores a JSON snapshot in activity.list, selects position 0 and fires
        // onSelect(0) so the first word becomes current.
        if (isRefresh) {
            activity.pureUnitListDataLeftPopUp.adapter.setList(restData)
            activity.popListData?.clear()
            restData?.let { activity.popListData?.addAll(ArrayList(it)) }
            activity.list = GsonUtils.toJson(restData)
            activity.pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            activity.selectForUnitDataLeftPopup?.onSelect(0)
        } else {
            // A null page on load-more changes neither list, but the title and load-more state are
            // still updated.
            if (restData != null) {
                activity.pureUnitListDataLeftPopUp.adapter.addData(restData)
                activity.popListData?.addAll(ArrayList(restData))
            }
        }
        activity.setTitle()
        BRVUtils.setLoadMoreStateBySize(
            activity.pureUnitListDataLeftPopUp.adapter,
            restData,
            activity.modelUnitList.SIZE_PAGE,
        )
    }
}
