/*
 * Merges a page of unit words into the activity's word-list popup adapter and popListData. Each
 * item first gets isShowExpalin cleared and isShowExpalinForWord set. A refresh replaces both
 * lists, selects row 0 and recounts totalCount, and after 100 ms it shows the word at
 * currentPosition. A later page is appended instead, and totalCount is recounted. Afterwards the
 * title is refreshed and the adapter's load-more state is set by comparing the page size with
 * SIZE_PAGE.
 */
package com.welvalor.memorizewords.activity

import com.actor.myandroidframework.utils.BRVUtils
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class TX2PureGetContentCallback(
    private val isRefresh: Boolean,
    private val activity: TX2PureActivity
) : Function1<List<WordLexiconGetBookUnitWordBean.WordInfo?>?, Unit> {
    override fun invoke(it: List<WordLexiconGetBookUnitWordBean.WordInfo?>?) {
        it?.forEach { item ->
            item?.isShowExpalin = false
            item?.isShowExpalinForWord = true//每次获取新数据，默认展示释义
        }
        //将获取到的数据保存至列表数据中
        if (isRefresh) {
            activity.pureUnitListDataLeftPopUp.adapter.setList(it)
            activity.popListData?.clear()
            activity.popListData?.addAll(it!!.filterNotNull())
            //将默认选中从第一页的选中变为刷新的第一项为默认
            activity.pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            //这里需要重新设置总数
            activity.totalCount = activity.popListData!!.size
            // The post goes through dcView's message queue 100 ms later, and currentPosition must
            // be a valid index in the refreshed popListData.
            activity.viewBinding.dcView.postDelayed({
                //显示当前位置的单词
                activity.setDCInfoForPure(activity.popListData!![activity.currentPosition])
            }, 100)
        } else {
            //加载更多时，追加数据
            it?.let {
                activity.pureUnitListDataLeftPopUp.adapter.addData(it)
                activity.popListData?.addAll(it.filterNotNull())
                //设置总数
                activity.totalCount = activity.popListData!!.size
            }
        }

        //设置单元标题
        activity.setTitle()

        BRVUtils.setLoadMoreStateBySize(
            activity.pureUnitListDataLeftPopUp.adapter,
            it,
            activity.modelUnitList.SIZE_PAGE
        )
    }
}
