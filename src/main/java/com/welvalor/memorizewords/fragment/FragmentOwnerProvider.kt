/*
 * Producer function that returns the same wrapped fragment on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
