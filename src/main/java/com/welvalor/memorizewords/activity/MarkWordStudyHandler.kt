/*
 * Error callback that checks rbStudy again; the error object itself is never read.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class MarkWordStudyHandler(
    private val activity: DetailJDForPureActivity2
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        activity.viewBinding.iclOpear.rbStudy.isChecked = true
    }
}
