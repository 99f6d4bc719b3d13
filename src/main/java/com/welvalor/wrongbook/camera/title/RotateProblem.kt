/*
 * Rotates a problem's two images at one position by degree[position], reading them from the
 * model's path and sourcePath lists. Each is saved as a fresh JPEG in dirName, and the new paths
 * go into problemPath and oldProblemPath. Work runs on the caller's thread. Main then re-enables
 * rotation, publishes the position and hides loading.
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

internal fun Model.rotateProblem(scope: CoroutineScope, problem: Problem, position: Int, dirName: String) {
    val matrix = Matrix()
    // Unlike rotateAnswer, the angle is not truncated to whole degrees.
    matrix.setRotate(problem.degree[position].toFloat())
    val opts = BitmapFactory.Options()
    opts.inPreferredConfig = Bitmap.Config.ARGB_8888
    var savePath = dirName + File.separator + System.nanoTime() + ".jpg"
    var bmp = BitmapFactory.decodeFile(path[position], opts)
    bmp.setHasAlpha(true)
    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    ImageUtils.save(bmp.addColorBackground(), savePath, Bitmap.CompressFormat.JPEG, true)
    problem.problemPath[position] = savePath
    // picture is cleared after each save.
    picture = ""

    savePath = dirName + File.separator + System.nanoTime() + ".jpg"
    bmp = BitmapFactory.decodeFile(sourcePath[position], opts)
    bmp.setHasAlpha(true)
    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    ImageUtils.save(bmp.addColorBackground(), savePath, Bitmap.CompressFormat.JPEG, true)
    problem.oldProblemPath[position] = savePath
    picture = ""

    scope.launch(Dispatchers.Main) {
        rotateCan = true
        // Observers of rotate receive the index just rotated, e.g. 2 for the third image.
        rotate.value = position
        hideLoading()
    }
}
