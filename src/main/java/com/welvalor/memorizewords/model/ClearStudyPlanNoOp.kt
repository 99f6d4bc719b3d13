package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// Default error handler that ignores the error.
private object ClearStudyPlanNoOp : (Error) -> Unit {
    /**
     * The error is discarded, the same as AddStudyPlanDetailNoOp.
     */
    override fun invoke(error: Error) = Unit
}
