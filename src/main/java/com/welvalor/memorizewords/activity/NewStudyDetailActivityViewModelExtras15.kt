/*
 * Gives the view model creation extras from the producer when it exists and returns non-null, else
 * the activity's defaults.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NewStudyDetailActivityViewModelExtras15(val extrasProducer: (() -> CreationExtras?)?, val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }

}
