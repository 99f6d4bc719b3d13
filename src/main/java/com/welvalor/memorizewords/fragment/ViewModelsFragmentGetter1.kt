/*
 * Function object that returns the Fragment it was built with.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentGetter1(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
