package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

class BinaryPictureTask(
    private val path: String,
    private val model: PaperActivityModel
) {
    suspend operator fun invoke() {
        var bitmap = BitmapFactory.decodeFile(path)

        model.colorPath = PathUtils2.getPicturesPath()
        model.binaryPath = PathUtils2.getPicturesPath()
        model.binaryStandbyPath = PathUtils2.getPicturesPath()
        Log.i(
            "paperdev",
            "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
        )

        var width = bitmap.width
        var height = bitmap.height

        Log.i("paperdev", "picture 1 : width $width  height $height")

        // Scale down to a width of 1024, keeping the aspect ratio
        if (width > 1024) {
            val scaleW = 1024f / width.toFloat()
            // Example: a 2048x1536 picture gives scaleW 0.5 and height 768. The fraction is
            // truncated by toInt.
            height = (1024f / (width.toFloat() / height.toFloat())).toInt()
            val matrix = Matrix()
            matrix.postScale(scaleW, scaleW, 0f, 0f)
            // RGB_565 drops alpha. Both the standby copy and the saved JPEG inherit this config.
            val scaleBitmap = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(scaleBitmap)
            canvas.drawBitmap(bitmap, matrix, Paint())
            bitmap = scaleBitmap
            width = 1024
        }

        Log.i("paperdev", "picture 2 : width $width  height $height")

        // The standby picture gets its own mutable copy, so drawing on it leaves the bitmap saved
        // below unchanged.
        val copy = bitmap.copy(bitmap.config, true)
        model.createBinaryStandbyPicture(copy)
        ImageUtils.save(
            bitmap,
            model.colorPath,
            Bitmap.CompressFormat.JPEG,
            true
        )
        model.imageProcessing()
    }
}
