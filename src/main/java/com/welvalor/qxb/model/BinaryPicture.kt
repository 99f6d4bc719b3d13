/*
 * Loads an image from disk, scales it to at most 1024 pixels wide and produces two outputs. A
 * mutable copy goes to createBinaryStandbyPicture, and the colour image is saved as JPEG to
 * colorPath before imageProcessing runs. All three output paths are fetched from PathUtils2 again
 * on every call.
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

fun PCTActivity2Model.binaryPicture(path: String) {
    var bitmap = BitmapFactory.decodeFile(path)
    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()

    Log.i(
        "qxbdev",
        "onCreate: sure \n" +
                "colorPath $colorPath \n" +
                "binaryPath $binaryPath \n" +
                "binaryStandbyPath $binaryStandbyPath"
    )

    var width = bitmap.width
    var height = bitmap.height

    Log.i("qxbdev", "picture 1 : width $width  height $height")

    // For example, 2048×1536 gives s = 0.5 and height = 1024 / (2048/1536) = 768, truncated by
    // toInt; images 1024 wide or narrower skip scaling.
    if (width > 1024) {
        val s = 1024f * 1.0f / width
        height = (1024f / (width * 1.0f / height)).toInt()
        width = 1024
        val matrix = Matrix()
        matrix.postScale(s, s, 0f, 0f)
        val createBitmap = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(createBitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, matrix, paint)
        bitmap = createBitmap
    }

    Log.i("qxbdev", "picture 2 : width $width  height $height")

    // The copy is separate and mutable, so standby processing can overwrite its pixels without
    // changing the bitmap saved to colorPath.
    val newBitmap = bitmap.copy(bitmap.config, true)
    createBinaryStandbyPicture(newBitmap)
    ImageUtils.save(bitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
    imageProcessing()
}
