/*
 * Supplies ViewModel creation extras when invoked: a given producer's result is used as is, and
 * only a null producer falls back to the activity's defaults.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class DefaultViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
