/*
 * On any error, checks rbYes in the iclOpear panel; the error value itself is never read.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class MarkWordStatusYes(
    private val activity: DetailJDActivity2New
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        activity.viewBinding.iclOpear.rbYes.isChecked = true
    }
}
