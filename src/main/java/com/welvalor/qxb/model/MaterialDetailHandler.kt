/*
 * Clears the model's papers, then rebuilds them from a fetched detail by running PaperBuilder on
 * the IO dispatcher.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.MaterialDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaterialDetailHandler(private val model: MaterialActivity2Model) {
    fun run(scope: CoroutineScope, detail: MaterialDetail) {
        model.papers.clear()
        // IO, because PaperBuilder blocks on image downloads.
        scope.launch(Dispatchers.IO) {
            PaperBuilder(detail, model).run(this)
        }
    }
}
