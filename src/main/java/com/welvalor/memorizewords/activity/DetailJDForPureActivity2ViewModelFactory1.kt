/*
 * Exposes the activity's default ViewModelProvider.Factory as a zero-argument function.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

 class DetailJDForPureActivity2ViewModelFactory1(
 private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
     override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
