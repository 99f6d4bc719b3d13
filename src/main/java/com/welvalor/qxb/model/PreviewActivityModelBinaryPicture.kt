/*
 * Loads a picture from a path, narrows it to at most 1024 pixels wide and hands it to the model.
 * The three output paths are set before anything is saved. A mutable copy then goes to
 * createBinaryStandbyPicture, the possibly scaled bitmap is saved as a JPEG to colorPath, and
 * imageProcessing runs last.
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

class PreviewActivityModelBinaryPicture(
    private val path: String,
    private val model: PreviewActivityModel
) {

    suspend operator fun invoke() {

        // decodeFile returns null for a missing or unreadable file, in which case there is nothing
        // to process.
        var bitmap = BitmapFactory.decodeFile(path) ?: return
        model.colorPath = PathUtils2.getPicturesPath()
        model.binaryPath = PathUtils2.getPicturesPath()
        model.binaryStandbyPath = PathUtils2.getPicturesPath()
        Log.i(
            "appdev",
            "onCreate: sure \n" +
                    "colorPath ${model.colorPath} \n" +
                    "binaryPath ${model.binaryPath} \n" +
                    "binaryStandbyPath ${model.binaryStandbyPath}"
        )

        var width = bitmap.width
        var height = bitmap.height

        Log.i("appdev", "picture 1 : width $width  height $height")

        // Scale wide pictures down to a width of 1024, keeping the aspect ratio
        if (width > 1024) {
            // Example: a 2048x1536 picture gives a scale iB of 0.5 and a ratio of about 1.333, so
            // height becomes 768.
            val iB = 1024.toFloat() * (1.0f) / (width.toFloat())
            val ratio = width.toFloat() * (1.0f) / (height.toFloat())
            val h = 1024.toFloat() / ratio
            height = h.toInt()

            val matrix = Matrix()
            matrix.postScale(iB, iB, 0f, 0f)
            // RGB_565 has no alpha channel, so any transparency in the source is lost here.
            val bitmap2 = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap2)
            canvas.drawBitmap(bitmap, matrix, Paint())
            bitmap = bitmap2
            width = 1024
        }

        Log.i("appdev", "picture 2 : width $width  height $height")

        // The copy is overwritten by thresholding, so the bitmap saved as colour below keeps its
        // original pixels.
        model.createBinaryStandbyPicture(bitmap.copy(bitmap.config, true))
        ImageUtils.save(bitmap, model.colorPath, Bitmap.CompressFormat.JPEG, true)
        model.imageProcessing()

    }

}
