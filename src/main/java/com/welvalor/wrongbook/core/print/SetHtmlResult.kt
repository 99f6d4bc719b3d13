/*
 * Sets pdfPath to the path plus ".pdf", then publishes the HTML string.
 */
package com.welvalor.wrongbook.core.print

import kotlin.jvm.internal.Ref

internal fun Model.setHtmlResult(result: String, path: Ref.ObjectRef<String>) {
    pdfPath = path.element + ".pdf"
    html.value = result
}
