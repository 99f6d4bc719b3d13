/*
 * Supplies view-model creation extras on demand, using the caller's producer when one is given and
 * the activity's default extras otherwise.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer runs again on every call; nothing is cached here.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
