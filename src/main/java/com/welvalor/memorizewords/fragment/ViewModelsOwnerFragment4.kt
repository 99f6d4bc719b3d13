/*
 * Returns the fragment it was built with on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwnerFragment4(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
