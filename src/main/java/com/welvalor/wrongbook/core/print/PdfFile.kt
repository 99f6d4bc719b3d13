package com.welvalor.wrongbook.core.print

import kotlin.jvm.internal.Ref

/**
 * pdfPath is set before downloading, so the callback reads this same path.
 */
fun handlePdfFile(
    model: Model,
    path: Ref.ObjectRef<String>,
    listener: (String) -> Unit,
    url: String,
) {
    // Local file keeps the extension of the remote file.
    model.pdfPath = path.element + "." + url.substring(url.lastIndexOf(".") + 1)
    model.download(url, model.pdfPath, PdfDownloadCallback(model, listener))
}
