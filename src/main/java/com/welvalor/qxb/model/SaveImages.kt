/*
 * Saves each path's decoded bitmap as JPEG to the pictures directory on the calling thread, then
 * switches to the main dispatcher so SaveDone hides loading and calls the listener.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImages(private val paths: ArrayList<String>, private val model: HomeworkActivityModel, private val listener: () -> Unit) {
    fun save(scope: CoroutineScope) {
        paths.forEach {
            // Unreadable files decode to null and are skipped.
            BitmapFactory.decodeFile(it)?.also { bitmap ->
                ImageUtils.save2Album(bitmap, PathUtils2.getPicturesPath(), Bitmap.CompressFormat.JPEG, true)
            }
        }
        scope.launch(Dispatchers.Main) {
            SaveDone(model, listener).invoke()
        }
    }
}
