package com.welvalor.qxb.model

import android.graphics.Bitmap
import com.welvalor.qxb.utils.PathUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PCTActivity2Model.handleSaveResult(
    scope: CoroutineScope,
    ok: Boolean,
    bitmap: Bitmap,
    album: Boolean,
    listener: () -> Unit
) {
    // On success, longPicture is assigned before the IO coroutine starts, so it is already set
    // when SaveBitmap runs.
    if (ok) {
        longPicture = PathUtils2.getPicturesPath()
        scope.launch(Dispatchers.IO) {
            SaveBitmap(bitmap, album, this@handleSaveResult, listener).run(this)
        }
    } else {
        // On failure nothing is saved, so the save flag is cleared and loading hidden here.
        save.value = false
        hideLoading()
    }
}
