/*
 * Error callback that checks the activity's rbNo radio button again and ignores the error's
 * contents.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class MarkWordNoHandler(
    private val activity: DetailJDForPureActivity2
) : (Error) -> Unit {
    override fun invoke(bean: Error) {
        activity.viewBinding.iclOpear.rbNo.isChecked = true
    }
}
