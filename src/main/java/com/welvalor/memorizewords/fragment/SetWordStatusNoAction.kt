/*
 * Callback that ignores its Error argument and sets rbNo under ilStatus checked.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSplitSpellPure4Binding
import com.evrorel.retrofit.bean.Error

class SetWordStatusNoAction(private val fragment: SplitSpellFragmentPure4) :
  (Error) -> Unit {
  override fun invoke(markWordStatus: Error) {
    (fragment.viewBinding as FragmentSplitSpellPure4Binding).ilStatus.rbNo.setChecked(true)
  }
}
