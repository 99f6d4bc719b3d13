/*
 * Acts as a callback that takes an Error and checks the Yes radio button in the status group,
 * reached by casting the fragment's viewBinding to FragmentLetterSpell4Binding.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentLetterSpell4Binding
import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkWordYesStatus(
    private val fragment: LetterSpellFragment4,
) : Lambda<Unit>(1), (Error) -> Unit {
    override fun invoke(markWordStatus: Error) {
        (fragment.viewBinding as FragmentLetterSpell4Binding).ilStatus.rbYes.isChecked = true
    }
}
