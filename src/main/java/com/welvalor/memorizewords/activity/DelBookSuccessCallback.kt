/*
 * After success, shows a warning toast and then finishes the word list activity; the result
 * argument is ignored.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

class DelBookSuccessCallback(
    private val activity: CustomBookWordListActivity
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        ToasterUtilsI.warning("操作成功")
        activity.finish()
    }
}
