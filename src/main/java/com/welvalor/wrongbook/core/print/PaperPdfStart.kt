/*
 * Sets model.pdfCanUse to false synchronously, then launches paperPdfTask with the shared path on
 * Dispatchers.IO in the caller's scope, returning without waiting.
 */
package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.print.response.Paper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun startPaperPdf(
    model: Model,
    path: Ref.ObjectRef<String>,
    scope: CoroutineScope,
    paper: Paper,
) {
    model.pdfCanUse = false
    scope.launch(Dispatchers.IO) {
        paperPdfTask(model, paper, path)
    }
}
