/*
 * Supplies CreationExtras for a ViewModel lookup: the result of extrasProducer when one is given,
 * otherwise the activity's default creation extras.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TXIE2PureViewModelExtrasProvider12(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): (() -> CreationExtras) {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }
