/*
 * Sets the model's PDF path to the held path, read when invoked, with .pdf appended, then
 * publishes the HTML.
 */
package com.welvalor.qxb.model

import kotlin.jvm.internal.Ref

class HtmlCompletion(private val model: PrintPreviewActivityModel, private val path: Ref.ObjectRef<String>) {
    operator fun invoke(data: String) {
        model.pdfPath = path.element + ".pdf"
        model.html.value = data
    }
}
