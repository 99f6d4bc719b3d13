/*
 * Applies an export outcome to a screen model. On success the listener runs before loading is
 * hidden. On failure the model's export value is reset to false and loading is hidden. Neither
 * path reads the export value.
 */
package com.welvalor.qxb.model

class ExportResult(
    private val listener: () -> Unit,
    private val model: MaterialActivity2Model,
) {
    fun run(success: Boolean) {
        if (success) {
            listener.invoke()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }
}

/**
 * Same handling as ExportResult, but for PCTActivity2Model.
 */
class PCTActivity2ExportResult(
    private val listener: () -> Unit,
    private val model: PCTActivity2Model
) {
    fun onResult(success: Boolean) {
        if (success) {
            listener()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }
}
