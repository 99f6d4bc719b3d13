/*
 * A no-argument function that always returns the fragment it was constructed with.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class NatrualSpellFragmentPure4OwnerProducer2(
   private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = this.fragment
}
