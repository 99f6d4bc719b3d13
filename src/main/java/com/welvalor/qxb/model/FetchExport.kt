/*
 * Calls coreApi.nonMember with the fixed argument 10 and returns its result.
 */
package com.welvalor.qxb.model

internal suspend fun PaperActivity2Model.fetchExport() = coreApi.nonMember(10)
