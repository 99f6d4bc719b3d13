package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// Default error callback: the error is ignored.
internal object StudyDetailIgnoreError : (Error) -> Unit {
    /**
     * As an object it is stateless, so one shared instance serves every caller.
     */
    override fun invoke(error: Error): Unit = Unit
}
