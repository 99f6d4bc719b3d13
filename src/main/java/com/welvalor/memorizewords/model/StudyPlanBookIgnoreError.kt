package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// Default error callback: the error is ignored.
internal object StudyPlanBookIgnoreError : (Error) -> Unit {
    /**
     * Returning Unit discards the error and changes no state.
     */
    override fun invoke(error: Error): Unit = Unit
}
