/*
 * Hands back the activity's defaultViewModelProviderFactory whenever invoked, fetching it from the
 * activity on each call.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TXIE2PureViewModelFactoryProvider10(private val activity: ComponentActivity): (() -> ViewModelProvider.Factory) {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }
