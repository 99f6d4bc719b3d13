package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModel owner
class FragmentOwnerLambda(private val fragment: Fragment) : Function0<Fragment> {
  /**
   * The owner is fixed, so every call returns the same fragment.
   */
  override fun invoke(): Fragment = fragment
}
