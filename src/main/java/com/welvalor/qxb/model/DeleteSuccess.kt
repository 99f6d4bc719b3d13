/*
 * After a delete, clears materialId, then calls the model's uploadContent.
 */
package com.welvalor.qxb.model

class DeleteSuccess(private val model: MaterialActivity2Model) {
    suspend operator fun invoke(response: Any?){
        model.materialId = null
        model.uploadContent()
    }
}
