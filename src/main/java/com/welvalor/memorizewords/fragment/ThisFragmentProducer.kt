/*
 * Wraps a fragment as a zero-argument producer that returns it unchanged.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

internal class ThisFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke()= fragment
}
