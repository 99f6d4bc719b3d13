/*
 * Returns the activity's default ViewModelProvider.Factory on every call, so view models are built
 * with the factory that the activity provides.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class BreakThrough4ActivityFactoryProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
