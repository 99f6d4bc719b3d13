/*
 * After a delete succeeds, clears materialId and then calls uploadContent, ignoring the response
 * data.
 */
package com.welvalor.qxb.model

fun PCTActivity2Model.onDeleteMaterialDetailSuccess(data: Any?) {
    materialId = null
    uploadContent()
}
