/*
 * Asks the core API to delete the current material; a null materialId is sent as an empty-string
 * entry.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Ids

suspend fun PCTActivity2Model.requestDeleteMaterialDetail(): BaseInfo<Any> {
    return coreApi.deleteMaterialDetail(Ids(arrayListOf(materialId ?: "")))
}
