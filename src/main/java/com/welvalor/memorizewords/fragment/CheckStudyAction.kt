/*
 * Checks the status group's "study" radio button whenever it is invoked, ignoring the Error it
 * receives.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import com.evrorel.retrofit.bean.Error

internal class CheckStudyAction(private val fragment: EnglishChineseFragmentPure4) : (Error) -> Unit {
    /**
     * The cast throws ClassCastException if the fragment's binding is not this layout's binding.
     */
    override fun invoke(markWordStatus: Error) {
        (fragment.viewBinding as FragmentEnglishChinesePure4Binding).ilStatus.rbStudy.isChecked = true
    }
}
