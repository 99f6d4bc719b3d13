/*
 * Failure blanks model.pdfPath before the listener receives it, so an empty path signals failure;
 * hideLoading runs last.
 */
package com.welvalor.wrongbook.core.print

class PdfDownloadCallback(
    private val model: Model,
    private val listener: (String) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            model.pdfPath = ""
        }
        listener(model.pdfPath)
        model.hideLoading()
    }
}
