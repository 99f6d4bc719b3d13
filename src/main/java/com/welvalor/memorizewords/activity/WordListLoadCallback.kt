/*
 * Handles a loaded page of unit words. It hands the page to the practice popup, flags each word to
 * show its explanations, then replaces or extends the adapter data depending on isRefresh.
 * Afterwards it updates the word count, stores the whole adapter list as JSON in owner.listStr for
 * the detail screen, and sets the load-more state from the page size.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class WordListLoadCallback(
    private val isRefresh: Boolean,
    private val owner: NewStudyDetailActivity,
) : (List<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit {

    override fun invoke(list: List<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        if (list != null) {
            // The popup receives only this page, starting at position 0, not the accumulated list.
            owner.pureUnitPracticeCenterPopUp?.setDatasAndPosition(0, list.toMutableList())
            for (wordInfo in list) {
                if (wordInfo != null) {
                    wordInfo.isShowExpalin = true
                }
                // Null elements are skipped.
                if (wordInfo == null) continue
                wordInfo.isShowExpalinForWord = true
            }
        }
        if (isRefresh) {
            owner.mAdapter.setList(list)
        } else {
            // On load-more a null page leaves the data unchanged, while on refresh it is passed to
            // setList.
            if (list != null) {
                owner.mAdapter.addData(list)
            }
        }
        owner.setWordNum()
        val mAdapter = owner.mAdapter
        owner.listStr = GsonUtils.toJson(mAdapter.data)
        // A null page counts as size 0; 10 is the expected page size.
        BRVUtils.setLoadMoreStateBySize(owner.mAdapter, list?.size ?: 0, 10)
    }
}
