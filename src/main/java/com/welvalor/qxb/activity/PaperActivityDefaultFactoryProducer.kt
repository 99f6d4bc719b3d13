/*
 * Supplies the activity's default view model factory, read from the activity at each call rather
 * than stored at construction.
 */
package com.welvalor.qxb.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class PaperActivityDefaultFactoryProducer(private val activity: ComponentActivity) : ()-> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
