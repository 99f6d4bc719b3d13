/*
 * Adds material detail by id when materialId is set and non-empty, and otherwise without an id.
 */
package com.welvalor.qxb.model

fun PPDFActivity2Model.recognizeMaterialDetail() {
    if (materialId.isNullOrEmpty()) {
        addMaterialDetail()
    } else {
        addMaterialDetailById()
    }
}
