/*
 * Calls addMaterialDetailById only when materialId is neither null nor empty.
 */
package com.welvalor.qxb.model

suspend fun MaterialActivity2Model.addMaterialDetailForContent() {
    if (materialId.isNullOrEmpty()) addMaterialDetail() else addMaterialDetailById()
}
