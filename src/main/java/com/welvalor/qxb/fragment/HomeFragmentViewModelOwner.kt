/*
 * Returns the given fragment itself, so that fragment acts as its own ViewModel owner.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment

class HomeFragmentViewModelOwner(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
