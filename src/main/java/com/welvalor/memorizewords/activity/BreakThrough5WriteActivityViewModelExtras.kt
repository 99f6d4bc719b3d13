package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for the view model of BreakThrough5WriteActivity: the caller-supplied
 * extras if there are any, otherwise the activity's default ones.
 */
class BreakThrough5WriteActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Falls back to the activity's defaults both when no producer was given and when the producer
     * returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
