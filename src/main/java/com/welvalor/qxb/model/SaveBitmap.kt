/*
 * Writes a bitmap as JPEG to the album or to a plain file, using model.longPicture as the target,
 * then runs PCTActivity2SaveDone with the same album flag.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap

import com.blankj.utilcode.util.ImageUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveBitmap(
    private val bitmap: Bitmap,
    private val album: Boolean,
    private val model: PCTActivity2Model,
    private val listener: () -> Unit
) {
    /**
     * The bitmap is written on the caller's thread; only the PCTActivity2SaveDone step is posted to
     * Main.
     */
    fun run(scope: CoroutineScope) {
        if (album) {
            // The trailing true asks ImageUtils to recycle the bitmap after saving, so callers
            // must not reuse it.
            ImageUtils.save2Album(bitmap, model.longPicture, Bitmap.CompressFormat.JPEG, true)
            // Only the album branch clears longPicture; the plain-file branch leaves it unchanged.
            model.longPicture = ""
        } else {
            ImageUtils.save(bitmap, model.longPicture, Bitmap.CompressFormat.JPEG, true)
        }
        scope.launch(Dispatchers.Main) {
            PCTActivity2SaveDone(model, album, listener).run()
        }
    }
}
