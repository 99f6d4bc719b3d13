/*
 * Applies a page of unit words to the activity: resets each word's explanation flags, then
 * replaces or appends to both the popup adapter and popListData, updates totalCount and the title,
 * and sets the load-more state from the page size.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.BRVUtils
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class TXIE2PureGetContentHandler(private val isRefresh: Boolean, private val activity: TXIE2PureActivity) : (MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit {

    override fun invoke(words: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        words?.forEach {
            it?.isShowExpalin = false
            it?.isShowExpalinForWord = true
        }

        // A refresh replaces the list and selects row 0, then shows the word at currentPosition;
        // getOrNull yields null when that index lies past the new list.
        if (isRefresh){
            activity.pureUnitListDataLeftPopUp.adapter.setList(words)
            activity.popListData?.clear()
            words?.let {
                activity.popListData?.addAll(ArrayList(it))
            }
            activity.pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            activity.totalCount = activity.popListData!!.size
            activity.setDCInfoForPure(activity.popListData?.getOrNull(activity.currentPosition))
        } else {
            words?.let {
                activity.pureUnitListDataLeftPopUp.adapter.addData(it)
                activity.popListData?.addAll(ArrayList(it))
                activity.totalCount = activity.popListData!!.size
            }
        }

        activity.setTitle()
        BRVUtils.setLoadMoreStateBySize(
            activity.pureUnitListDataLeftPopUp.adapter,
            words,
            activity.modelUnitList.SIZE_PAGE
        )
    }


}
