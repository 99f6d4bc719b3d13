/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
