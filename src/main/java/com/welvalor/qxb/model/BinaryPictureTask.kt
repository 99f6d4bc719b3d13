package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

class BinaryPictureTask(private val path:String, private val model: MaterialActivity2Model) {
    suspend operator fun invoke() {
        val decodeFile = BitmapFactory.decodeFile(path)
        // Paths are set before any save below, since those saves read them from the model.
        model.colorPath = PathUtils2.getPicturesPath()
        model.binaryPath = PathUtils2.getPicturesPath()
        model.binaryStandbyPath = PathUtils2.getPicturesPath()
        Log.i(
            "devlog",
            "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
        )

        var picture: Bitmap = decodeFile
        var picWidth = picture.width
        var picHeight = picture.height
        Log.i("devlog", "picture 1 : width $picWidth  height $picHeight")
        if (picWidth > 1024) {
            val newWidth = 1024
            // Keeps the aspect ratio, e.g. 2048x1536 gives 1024 / (2048 / 1536) = 768.
            val newHeight = 1024f / (picWidth * 1f / picHeight)

            // Uniform scale so the aspect ratio is kept
            val scaleWidth: Float = 1f * newWidth / picWidth

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleWidth, 0f, 0f)

            // RGB_565 has no alpha and uses half the memory of ARGB_8888. A fractional height is
            // truncated.
            val buffered = Bitmap.createBitmap(newWidth, newHeight.toInt(), Bitmap.Config.RGB_565)
            val canvas = Canvas(buffered)
            canvas.drawBitmap(picture, matrix, Paint())
            picture = (buffered)
            picWidth = newWidth
            picHeight = newHeight.toInt()

        }

        Log.i("devlog", "picture 2 : width $picWidth  height $picHeight")
        // The mutable copy is taken before the save below, which recycles picture. The binary step
        // also overwrites this copy, leaving the colour image intact.
        val bitmap = picture.copy(picture.config, true)

        model.createBinaryStandbyPicture(bitmap)

        // The recycle flag frees picture after writing, so it must not be used later.
        ImageUtils.save(picture, model.colorPath, Bitmap.CompressFormat.JPEG, true)
        model.imageProcessing()
    }
}
