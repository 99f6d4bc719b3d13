/*
 * Decodes the image at path, shrinks it to 1024 pixels wide when it is wider, saves it as a JPEG
 * to colorPath, hands a mutable copy to createBinaryStandbyPicture and then runs imageProcessing.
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

fun BookActivityModel.runBinaryPicture(path: String) {
    val decodeFile = BitmapFactory.decodeFile(path)
    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i("appdev", "onCreate: sure \n" +
            "colorPath $colorPath \n" +
            "binaryPath $binaryPath \n" +
            "binaryStandbyPath $binaryStandbyPath")
    var width = decodeFile.width
    var height = decodeFile.height
    Log.i("appdev", "picture 1 : width $width  height $height")
    val decodeFile2  = if (width > 1024) {
        val widthScale = 1024f * 1f / width
        // Height keeps the aspect ratio: a 3000x2000 image gives widthScale 0.3413 and height 1024
        // / 1.5 = 682 after truncation.
        val heightScale = 1024f / (width.toFloat() * 1 / height.toFloat())
        height = heightScale.toInt()
        width = 1024

        val matrix = Matrix()
        matrix.postScale(widthScale, widthScale, 0f, 0f)

        // The scaled bitmap is RGB_565, so it carries no alpha.
        val rawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        val canvas = Canvas(rawBitmap)
        canvas.drawBitmap(decodeFile, matrix, Paint())

        rawBitmap

    } else {
        decodeFile
    }
    Log.i("appdev", "picture 2 : width $width  height $height")
    // The mutable copy is what the standby step gets, so decodeFile2 is saved as it stands.
    val decodeFile3 = decodeFile2.copy(decodeFile2.config, true)
    createBinaryStandbyPicture(decodeFile3)

    ImageUtils.save(decodeFile2, colorPath, Bitmap.CompressFormat.JPEG, true)
    imageProcessing()
}
