/*
 * Zero-argument function that yields the CreationExtras used when creating a ViewModel.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasProducer9(private val extrasProducer:(() -> CreationExtras)?,
private val activity:ComponentActivity) : Lambda<CreationExtras>(0),Function0<CreationExtras> {
    /**
     * Falls back to the activity's default extras only when no producer was supplied.
     */
    override fun invoke(): CreationExtras = (
    extrasProducer?.invoke()
    ?: activity.defaultViewModelCreationExtras)
}
