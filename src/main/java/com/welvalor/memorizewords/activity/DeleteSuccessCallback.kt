/*
 * After a successful delete, shows a toast and calls mAdapter.setIsDel(false) on the activity; the
 * result argument is unused.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

class DeleteSuccessCallback(private val activity: CustomBookWordListActivity) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        ToasterUtilsI.warning("删除成功")
        activity.mAdapter.setIsDel(false)
    }
}
