/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity on each invoke
 * call, not at construction.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReviewActivityViewModelFactory19(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
