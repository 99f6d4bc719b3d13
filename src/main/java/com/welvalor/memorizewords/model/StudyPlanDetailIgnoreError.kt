package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// Default error callback: the error is ignored.
internal object StudyPlanDetailIgnoreError : (Error) -> Unit {
    /**
     * Implements (Error) -> Unit, so it fits wherever that function type is expected.
     */
    override fun invoke(error: Error): Unit = Unit
}
