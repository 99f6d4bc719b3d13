/*
 * Stores a paper response's mode and page size, runs the matching handler, then publishes the
 * mode.
 */
package com.welvalor.wrongbook.core.print

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Model.applyPaper(scope: CoroutineScope, result: com.welvalor.wrongbook.core.print.response.Paper, path: Ref.ObjectRef<String>) {
    mode = result.model ?: 2
    paperSize = result.pageSize ?: 0
    // Only mode 1 takes vipPaper; a missing model became 2, so it goes normal.
    if (mode == 1) vipPaper(result, path.element) else normalPaper(result, path.element)
    scope.launch(Dispatchers.Main) { paper.value = mode }
}
