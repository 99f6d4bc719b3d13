package com.welvalor.wrongbook.core.print

import kotlin.jvm.internal.Ref

/**
 * If url has no dot, the whole url becomes the extension.
 */
fun handleWordFile(
    model: Model,
    path: Ref.ObjectRef<String>,
    url: String,
) {
    // Local file keeps the extension of the remote file.
    model.wordPath = path.element + "." + url.substring(url.lastIndexOf(".") + 1)
    model.download(url, model.wordPath, WordDownloadCallback(model))
}
