/*
 * Picks the CreationExtras for ViewModel creation: the producer's value if non-null, else the
 * activity's defaultViewModelCreationExtras.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider5(private val extrasProducer : (() -> CreationExtras?)?, private val activity : ComponentActivity) : Function0<CreationExtras> {
        /**
         * The producer is asked again on every invoke; null at any step falls back.
         */
        override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
