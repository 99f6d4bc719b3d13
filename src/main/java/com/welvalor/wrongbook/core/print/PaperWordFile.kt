package com.welvalor.wrongbook.core.print

import kotlin.jvm.internal.Ref

/**
 * Example: path "/d/p" and url "h/x.docx" give wordPath "/d/p.docx".
 */
fun handlePaperWordFile(
    model: Model,
    path: Ref.ObjectRef<String>,
    url: String,
) {
    // Local file keeps the extension of the remote file.
    model.wordPath = path.element + "." + url.substring(url.lastIndexOf(".") + 1)
    model.download(url, model.wordPath, PaperWordDownloadCallback(model))
}
