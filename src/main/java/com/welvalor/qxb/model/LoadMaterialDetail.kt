package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.MaterialDetail
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both lists are cleared before the background loop, so they are rebuilt in the order of `detail`,
 * and `index` lines up with list position.
 */
internal fun loadMaterialDetail(model: PreviewActivity2Model, scope: CoroutineScope, detail: MaterialDetail) {
    model.pictures.clear()
    model.papers.clear()
    scope.launch(Dispatchers.IO) {
        for ((index, materialPicture) in detail.withIndex()) {
            // Download each material through Glide and keep the local file path
            materialPicture.oldMaterial?.let {
                val future =
                    Glide.with(MyApplication.app).downloadOnly().load(it).submit()
                // The URL is replaced by the downloaded file path when the download succeeds.
                // `get()` blocks until the download finishes, so this must stay off the main thread.
                materialPicture.oldMaterial = try { future.get().path } catch (e: Exception) { it }
            }
            materialPicture.optMaterial?.let {
                val future =
                    Glide.with(MyApplication.app).downloadOnly().load(it).submit()
                materialPicture.optMaterial = try { future.get().path } catch (e: Exception) { it }
            }
            model.pictures.add(materialPicture)
            model.papers.add(Paper2(0,
                index,
                "",
                0,
                0,
                materialPicture.oldMaterial ?: "",
                materialPicture.optMaterial ?: "",
                "",
                "",
                emptyArray(),
                emptyArray(),
                "",
                false,
                false))
        }
        // This runs once, only after every picture has been added.
        launch(Dispatchers.Main) { model.onRefreshRequested() }
    }
}
