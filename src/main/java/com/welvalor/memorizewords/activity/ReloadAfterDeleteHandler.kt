/*
 * After a delete, reloads the word list, then drops the selection and leaves selection mode so
 * every row redraws unselected.
 */
package com.welvalor.memorizewords.activity

/** 删除成功后重新加载单词列表并退出编辑状态 */
internal class ReloadAfterDeleteHandler(
    private val activity: CustomBookWordListActivity,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.getBookUnitWordList()
        activity.mAdapter.selData?.clear()
        activity.mAdapter.setIsDel(false)
        activity.mAdapter.notifyDataSetChanged()
    }
}
