/*
 * Both calls go to coreApi.nonMember, passing 7 from PCTActivity2Model and 2 from
 * PaperActivityModel, and must run inside a coroutine.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class SaveRequest(private val model: PCTActivity2Model) {
    suspend fun run(): BaseInfo<Boolean> {
        return model.coreApi.nonMember(7)
    }
}

suspend fun requestSave(model: PaperActivityModel): BaseInfo<Boolean> = model.coreApi.nonMember(2)
