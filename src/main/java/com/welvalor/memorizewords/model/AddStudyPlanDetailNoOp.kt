package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// Default error handler that ignores the error.
private object AddStudyPlanDetailNoOp : (Error) -> Unit {
    /**
     * Returning Unit discards the error, so nothing changes on failure.
     */
    override fun invoke(error: Error) = Unit
}
