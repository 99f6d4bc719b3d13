/*
 * Loads an image file and narrows it to at most 1024 pixels wide, keeping the aspect ratio. A
 * binarized backup is then made from a copy, the colour version is saved as JPEG, and
 * imageProcessing runs.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

suspend fun HomeworkActivityModel.binaryPicture(path: String) {
    var bitmap = BitmapFactory.decodeFile(path)
    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i(
        "devlog",
        "onCreate: sure \ncolorPath $colorPath \nbinaryPath $binaryPath \nbinaryStandbyPath $binaryStandbyPath"
    )

    var width = bitmap.width
    var height = bitmap.height
    Log.i("devlog", "picture 1 : width $width  height $height")
    if (width > 1024) {
        val scaleWidth = (1.toFloat() * 1024 / width.toFloat())
        // Height keeps the aspect ratio, e.g. 2048x1536 gives scale 0.5 and height 1024 / (2048 /
        // 1536) = 768.
        height = (1 * 1024 / (width.toFloat() * 1 / height.toFloat())).toInt()
        val matrix = Matrix()
        matrix.postScale(
            scaleWidth,
            scaleWidth,
            0F, 0F
        )
        // RGB_565 has no alpha, and the matrix scales from the top-left corner into the 1024-wide
        // canvas.
        val scaledBitmap = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
        Canvas(scaledBitmap).drawBitmap(bitmap, matrix, Paint())
        bitmap = scaledBitmap
        width = 1024
    }
    Log.i("devlog", "picture 2 : width $width  height $height")
    //生成备用二值化
    val bitmap2 = bitmap.copy(bitmap.config, true)
    createBinaryStandbyPicture(bitmap2)
    ImageUtils.save(bitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
    imageProcessing()
}
