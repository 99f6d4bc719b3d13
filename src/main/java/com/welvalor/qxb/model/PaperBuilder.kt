package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.MaterialDetail
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaperBuilder(
    private val detail: MaterialDetail,
    private val model: MaterialActivity2Model,
) {
    fun run(scope: CoroutineScope) {
        // Download each image to the local cache and replace the URL with the cached file path
        detail.forEachIndexed { index, item ->
            item.oldMaterial?.let {
                // submit().get() blocks until the download finishes, so this must run off the main
                // thread. A failed download keeps the URL.
                item.oldMaterial = try {
                    Glide.with(MyApplication.app)
                        .downloadOnly().load(it)
                        .submit().get()
                        .path
                } catch (e: Exception) { it }
            }
            item.optMaterial?.let {
                item.optMaterial = try {
                    Glide.with(MyApplication.app)
                        .downloadOnly().load(it)
                        .submit().get()
                        .path
                } catch (e: Exception) { it }
            }
            // Position follows detail order, and a missing image becomes an empty string.
            model.papers.add(
                Paper2(
                    index = index,
                    colorPath = item.oldMaterial
                        ?: "",
                    binaryPath = item.optMaterial
                        ?: "",
                )
            )
        }
        // Posted to Main only after every item has been added.
        scope.launch(Dispatchers.Main) {
            RefreshTrue(model).run()
        }
    }
}
