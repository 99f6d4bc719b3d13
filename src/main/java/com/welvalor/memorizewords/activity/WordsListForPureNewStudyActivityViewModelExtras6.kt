/*
 * Function object that yields the CreationExtras used when a ViewModel is created for the given
 * activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * extrasProducer为空或返回null时，使用Activity默认的CreationExtras
 */
class WordsListForPureNewStudyActivityViewModelExtras6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // This runs on every call, so the producer runs again each time.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
