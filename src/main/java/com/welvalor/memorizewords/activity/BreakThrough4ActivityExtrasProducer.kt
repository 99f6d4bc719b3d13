/*
 * Supplies the CreationExtras used when a view model is created, preferring the extras from the
 * optional producer passed in.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class BreakThrough4ActivityExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val ret: CreationExtras? = this.extrasProducer?.invoke()
        // A null producer, or one that returns null, falls back to the activity's default creation
        // extras.
        return ret ?: activity.defaultViewModelCreationExtras
    }
}
