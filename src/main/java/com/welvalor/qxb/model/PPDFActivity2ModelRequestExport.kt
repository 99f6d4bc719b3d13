/*
 * Suspends on coreApi.nonMember with the fixed argument 10 and returns its result.
 */
package com.welvalor.qxb.model

suspend fun PPDFActivity2Model.requestExport() = coreApi.nonMember(
    10
)
