/*
 * Lambda that returns the fragment it was built with on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentSupplier2(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
