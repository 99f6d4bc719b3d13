/*
 * Zero-argument function that hands out the activity's default ViewModelProvider.Factory.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FactoryProducer1(private val activity:ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),Function0<ViewModelProvider.Factory> {
    /**
     * Reads the property anew on every call; nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
