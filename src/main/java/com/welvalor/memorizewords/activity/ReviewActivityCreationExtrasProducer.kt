/*
 * Supplies the CreationExtras for a ViewModel lookup. It uses the supplied producer's extras when
 * a producer was given, and otherwise the activity's default extras.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [viewModels] 默认 [CreationExtras] 工厂生产者。
 */
class ReviewActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity defaults only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
