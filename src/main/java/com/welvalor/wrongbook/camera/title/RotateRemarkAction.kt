/*
 * Rotates one problem entry's two remark images by its degreeRemark angle and saves them as new
 * JPEGs under dirName. Each source, from remarkPath and oldRemarkPath, is decoded as ARGB_8888,
 * rotated with one shared matrix, passed through addColorBackground and saved. The new paths then
 * replace remarkPicture and oldRemarkPicture at index. Decoding and saving run on the calling
 * thread; only listener and hideLoading are posted to Dispatchers.Main.
 */
package com.welvalor.wrongbook.camera.title

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.core.extension.addColorBackground

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RotateRemarkAction(
    private val problem: Problem,
    private val index: Int,
    private val dirName: String,
    private val listener: () -> Unit,
    private val model: Model
) {
    fun invoke(scope: CoroutineScope) {
        // The stored angle is read as any Number and truncated to Int, so 90.7 becomes 90 degrees.
        val matrix = Matrix().apply { setRotate((problem.degreeRemark[index] as Number).toInt().toFloat()) }
        val optionsRemark = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        // Named from nanoTime, giving a fresh file name on each call.
        val remarkPath = "$dirName${File.separator}${System.nanoTime()}.jpg"
        BitmapFactory.decodeFile(problem.remarkPath[index] as String, optionsRemark).apply {
            setHasAlpha(true)
        }.let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }.let {
            ImageUtils.save(
                it.addColorBackground(),
                remarkPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
        }
        problem.remarkPicture[index] = remarkPath

        val oldRemarkPath = "$dirName${File.separator}${System.nanoTime()}.jpg"
        BitmapFactory.decodeFile(problem.oldRemarkPath[index] as String, optionsRemark).apply {
            setHasAlpha(true)
        }.let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }.let {
            ImageUtils.save(
                it.addColorBackground(),
                oldRemarkPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
        }
        problem.oldRemarkPicture[index] = oldRemarkPath

        // listener runs before hideLoading, both on the main thread.
        scope.launch(Dispatchers.Main) {
            listener.invoke()
            model.hideLoading()
        }
    }
}
