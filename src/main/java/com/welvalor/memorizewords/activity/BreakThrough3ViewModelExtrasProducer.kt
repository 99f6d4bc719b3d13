/*
 * Serves as the () -> CreationExtras callback for view-model creation; a missing producer and a
 * producer that returns null both end at the activity's defaults.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BreakThrough3ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // 优先使用 extrasProducer 的结果，否则回退到 activity 的默认 extras
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
