/*
 * Lazily supplies view model creation extras, preferring a caller-given producer over the
 * activity's defaults.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class UnitWordsListCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisViewModels: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The activity defaults apply only when no producer was given.
     */
    override fun invoke() = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
