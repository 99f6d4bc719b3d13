/*
 * On any error, checks rbNo in the iclOpear panel; the error value itself is never read.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class MarkWordStatusNo(
    private val activity: DetailJDActivity2New
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        activity.viewBinding.iclOpear.rbNo.isChecked = true
    }
}
