/*
 * Acts as a zero-argument supplier of CreationExtras for ViewModel creation, tied to one activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

 class DetailJDForPureActivity2ViewModelExtras12(
 private val extrasProducer: (() -> CreationExtras?)?,
 private val activity: ComponentActivity
) : Function0<CreationExtras> {
     override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall back to the activity's
        // default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
