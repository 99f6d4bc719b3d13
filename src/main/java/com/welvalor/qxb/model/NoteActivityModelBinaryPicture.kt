/*
 * Loads the image at path, shrinks it to at most 1024 pixels wide while keeping its aspect ratio,
 * and gets the color, binary and standby paths from PathUtils2. It then saves a thresholded
 * standby picture and the color JPEG, and runs imageProcessing.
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

internal fun NoteActivityModel.binaryPicture(path: String) {
    var bitmap = BitmapFactory.decodeFile(path)
    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i("appdev", "onCreate: sure \ncolorPath $colorPath \nbinaryPath $binaryPath \nbinaryStandbyPath $binaryStandbyPath")
    var width = bitmap.width
    var height = bitmap.height
    Log.i("appdev", "picture 1 : width $width  height $height")
    //如果尺寸过大缩小图片尺寸
    if (width > 1024) {
        // For a 2048×1536 image, ratio is 0.5 and height becomes 1024/(2048/1536) = 768, so the
        // matrix scales the drawing onto a 1024×768 canvas.
        val ratio: Float = 1024F * 1.0f / width
        height = (1024F / (width * 1.0f / height)).toInt()
        width = 1024
        val matrix = Matrix()
        matrix.postScale(ratio, ratio, 0f, 0f)
        val scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(scaledBitmap)
        canvas.drawBitmap(bitmap, matrix, Paint())
        bitmap = scaledBitmap
    }
    Log.i("appdev", "picture 2 : width ${bitmap.width}  height ${bitmap.height}")

    // This is a mutable copy because createBinaryStandbyPicture overwrites its argument in place,
    // and the unmodified bitmap is still needed for the color save.
    val standbyEnhancement = bitmap.copy(bitmap.config, true)
    createBinaryStandbyPicture(standbyEnhancement)
    ImageUtils.save(bitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
    // imageProcessing runs only after the standby and color files have been written.
    imageProcessing()
}
