/*
 * Function object that returns the same given Fragment on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer1(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
