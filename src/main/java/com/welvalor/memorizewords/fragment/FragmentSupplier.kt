/*
 * Returns the fragment it was built with, so it can serve as an owner producer.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
