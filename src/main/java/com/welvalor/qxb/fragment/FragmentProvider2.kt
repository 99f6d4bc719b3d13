/*
 * Always returns the same fragment it was built with, as a producer.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
