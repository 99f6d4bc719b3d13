/*
 * Checks the rbYes radio button in the fragment's status layout and ignores its Error argument;
 * viewBinding must be a FragmentLetterSpellPureBinding.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.evrorel.retrofit.bean.Error

internal class MarkYesAction(private val fragment: LetterSpellFragmentPure4) : Function1<Error, Unit> {
    override operator fun invoke(markWordStatus: Error) {
        (fragment.viewBinding as FragmentLetterSpellPureBinding).ilStatus.rbYes.isChecked = true
    }
}
