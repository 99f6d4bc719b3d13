/*
 * Zero-argument function that returns the ViewModelStore owned by the given activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class StoreProducer2(private val activity:ComponentActivity) : Lambda<ViewModelStore>(0),Function0<ViewModelStore> {
    /**
     * Reads the property anew on each call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
