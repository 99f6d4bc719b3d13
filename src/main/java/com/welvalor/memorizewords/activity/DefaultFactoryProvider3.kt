/*
 * Yields the activity's defaultViewModelProviderFactory, fetched anew on each invoke rather than
 * kept from when the provider was made.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider3(private val activity : ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
