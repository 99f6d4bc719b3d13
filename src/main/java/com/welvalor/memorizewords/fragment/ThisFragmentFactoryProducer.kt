/*
 * Always returns the fragment it was built with, as a producer lambda.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

internal class ThisFragmentFactoryProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke()= fragment
}
