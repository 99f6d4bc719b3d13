/*
 * Supplies the creation extras for a view model: the given producer's result, or else the
 * activity's default extras.
 */
package com.welvalor.qxb.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class PaperActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : ()-> CreationExtras {
    override fun invoke(): CreationExtras {
        // Since invoke returns a non-null value, the fallback applies only when no producer was
        // passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
