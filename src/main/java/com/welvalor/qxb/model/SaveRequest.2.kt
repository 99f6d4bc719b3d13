package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

/**
 * Suspends, so it must be called from a coroutine.
 */
suspend fun requestSave(model: PaperActivityModel): BaseInfo<Boolean> = model.coreApi.nonMember(2)
