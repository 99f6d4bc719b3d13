/*
 * Checks rbNo in the binding's ilStatus group each time it is invoked, whatever Error it receives.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.evrorel.retrofit.bean.Error

internal class NatrualSpellFragmentPure4SetWordStatus11(
   private val pure: NatrualSpellFragmentPure4) : Function1<Error, Unit> {
  /**
   * The cast requires the binding to be FragmentNatrualSpellPure4Binding, or it throws.
   */
  override fun invoke(markWordStatus: Error) {
    (pure.viewBinding as
            FragmentNatrualSpellPure4Binding).ilStatus.rbNo.isChecked = true
  }
}
