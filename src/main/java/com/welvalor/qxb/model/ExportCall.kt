/*
 * Suspends on model.coreApi.nonMember(10) and returns its Boolean BaseInfo unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class ExportCall(private val model: MaterialActivity2Model) {
    suspend fun run(): BaseInfo<Boolean> = model.coreApi.nonMember(10)
}
