/*
 * Rotates both answer images at one position by degreeAnswer[position] and saves each as a new
 * JPEG in dirName. The new paths go into answerPicture and oldAnswerPicture. Decoding, rotating
 * and saving run on the caller's thread. Only the listener and hideLoading are posted to Main.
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

internal fun Model.rotateAnswer(scope: CoroutineScope, problem: Problem, position: Int, dirName: String, listener: () -> Unit) {
    val matrix = Matrix()
    // The angle goes through Int first, so a fractional value is cut toward zero, e.g. 90.7
    // becomes 90.
    matrix.setRotate(problem.degreeAnswer[position].toInt().toFloat())
    val opts = BitmapFactory.Options()
    opts.inPreferredConfig = Bitmap.Config.ARGB_8888
    // The name comes from System.nanoTime and is read again for the second save, so each file gets
    // its own name.
    var savePath = dirName + File.separator + System.nanoTime() + ".jpg"
    var bmp = BitmapFactory.decodeFile(problem.answerPath[position], opts)
    bmp.setHasAlpha(true)
    // With filter set the rotated pixels are smoothed, and the size follows the rotated bounds,
    // e.g. 400x300 at 90 degrees becomes 300x400.
    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    ImageUtils.save(bmp.addColorBackground(), savePath, Bitmap.CompressFormat.JPEG, true)
    problem.answerPicture[position] = savePath

    savePath = dirName + File.separator + System.nanoTime() + ".jpg"
    bmp = BitmapFactory.decodeFile(problem.oldAnswerPath[position], opts)
    bmp.setHasAlpha(true)
    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    ImageUtils.save(bmp.addColorBackground(), savePath, Bitmap.CompressFormat.JPEG, true)
    problem.oldAnswerPicture[position] = savePath

    // This runs only after both files are written.
    scope.launch(Dispatchers.Main) {
        listener()
        hideLoading()
    }
}
