/*
 * Supplies CreationExtras for ViewModel creation, preferring the optional producer's result and
 * falling back to the activity's defaults.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * As a function type, an instance can be passed wherever a () -> CreationExtras lambda is
 * expected.
 */
class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
