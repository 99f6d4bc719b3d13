/*
 * Serves as the factory callback for view-model lookup, reading the activity's default
 * ViewModelProvider.Factory afresh on every call.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BreakThrough3ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // 返回标准的默认 Factory
        return activity.defaultViewModelProviderFactory
    }
}
