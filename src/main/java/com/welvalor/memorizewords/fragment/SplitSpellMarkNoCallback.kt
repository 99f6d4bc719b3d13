/*
 * Error handler that ignores the Error it receives and sets the status group's rbNo button
 * checked.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

class SplitSpellMarkNoCallback(private val fragment: SplitSpellFragment4) : (Error) -> Unit {
    override fun invoke(it: Error) {
        fragment.viewBinding.ilStatus.rbNo.isChecked = true
    }
}
