/*
 * Error callback that sets rbStudy in the status layout to checked and ignores the Error itself.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

internal class NatrualSpellFragment4SetWordStatus2Action(private val fragment: NatrualSpellFragment4) :
    (Error) -> Unit {
    override fun invoke(error: Error) {
        fragment.viewBinding.ilStatus.rbStudy.isChecked = true
    }
}
