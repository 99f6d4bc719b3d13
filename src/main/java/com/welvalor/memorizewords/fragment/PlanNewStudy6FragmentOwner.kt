/*
 * Producer lambda that always returns the fragment it was built with.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class PlanNewStudy6FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
