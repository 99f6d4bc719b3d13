/*
 * Finishes a save: on success each saved file is decoded and copied into the album off the main
 * thread, and then loading hides with a success toast; on failure the save flag resets.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.welvalor.qxb.extension.toastSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun handleSaveResult(
    scope: CoroutineScope,
    model: PaperActivityModel,
    paths: List<String>,
    success: Boolean,
) {
    if (success) {
        scope.launch(Dispatchers.IO) {
            // Copy each saved page into the device album
            for (path in paths) {
                val bitmap = BitmapFactory.decodeFile(path)
                // Files that fail to decode are skipped without notice, and the album result is
                // only logged.
                if (bitmap != null) {
                    LogUtils.error(
                        "save2Album: " + ImageUtils.save2Album(
                            bitmap, Utils.getApp().getPackageName(), Bitmap.CompressFormat.JPEG, true
                        )
                    )
                }
            }
            // This runs after the loop ends, so loading hides only once every path has been
            // handled.
            launch(Dispatchers.Main) {
                model.hideLoading()
                "保存成功".toastSuccess()
            }
        }
    } else {
        model.save.value = false
        model.hideLoading()
    }
}
