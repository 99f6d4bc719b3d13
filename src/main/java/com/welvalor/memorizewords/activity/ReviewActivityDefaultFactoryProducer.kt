/*
 * Supplies the activity's default ViewModelProvider.Factory. It reads the factory from the
 * activity on each invocation rather than capturing it at construction.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [viewModels] 默认 [ViewModelProvider.Factory] 工厂生产者。
 */
class ReviewActivityDefaultFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
