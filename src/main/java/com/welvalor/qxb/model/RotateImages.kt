/*
 * Rotates one image of a problem, in both its color and binary versions, by the degree stored for
 * that index. Each version is decoded from its source path, rotated with a Matrix, given a color
 * background and saved as a new JPEG under dirName. The problem's path at index is then pointed to
 * that new file. Because it always reads the source path, the degree is applied to the original
 * image and not on top of an earlier rotated output.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.extension.addColorBackground
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RotateImages(
    private val model: ProblemModel,
    private val currentProblem: Problem.Content,
    private val index: Int,
    private val dirName: String
) {

    operator fun invoke(scope: CoroutineScope) {
        val matrix = Matrix()
        matrix.setRotate(currentProblem.degree[index].toFloat())
        val config = BitmapFactory.Options().also { it.inPreferredConfig = Bitmap.Config.ARGB_8888 }
        //旋转彩色图
        var colorPath = dirName + File.separator + System.nanoTime() + ".jpg"
        val colorBitmap = BitmapFactory
            .decodeFile(currentProblem.colorSourcePath[index], config)
        colorBitmap.setHasAlpha(true)
        val rotateColorBitmap = Bitmap.createBitmap(
            colorBitmap, 0, 0, colorBitmap.width, colorBitmap.height, matrix, true
        )
        // The last argument asks ImageUtils to recycle the bitmap once it is written.
        ImageUtils.save(rotateColorBitmap.addColorBackground(), colorPath, Bitmap.CompressFormat.JPEG, true)
        currentProblem.colorPath[index] = colorPath
        //旋转二值图
        var binaryPath = dirName + File.separator + System.nanoTime() + ".jpg"
        val binaryBitmap = BitmapFactory
            .decodeFile(currentProblem.binarySourcePath[index], config)
        binaryBitmap.setHasAlpha(true)
        val rotateBinaryBitmap = Bitmap.createBitmap(
            binaryBitmap, 0, 0, binaryBitmap.width, binaryBitmap.height, matrix, true
        )
        ImageUtils.save(
            rotateBinaryBitmap.addColorBackground(),
            binaryPath,
            Bitmap.CompressFormat.JPEG,
            true
        )
        currentProblem.binaryPath[index] = binaryPath
        // The decoding and saving above run on the caller's thread, while these model updates are
        // posted to the main dispatcher.
        scope.launch(Dispatchers.Main) {
            model.rotateCan = true
            model.rotate.value = index
            model.hideLoading()
        }
    }
}
