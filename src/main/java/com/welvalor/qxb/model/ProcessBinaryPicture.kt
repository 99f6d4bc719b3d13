/*
 * Loads a picture file, shrinks it to 1024 pixels wide when it is wider, and produces the colour
 * and standby images from it, with one version for PaperActivity2Model and one for
 * PreviewActivity2Model. Both versions set colorPath, binaryPath and binaryStandbyPath from
 * PathUtils2.getPicturesPath before any image is written. A mutable copy of the sized bitmap goes
 * to createBinaryStandbyPicture, and the sized bitmap itself is saved as JPEG to colorPath.
 * imageProcessing is called last, after the colour save.
 */
package com.welvalor.qxb.model

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

/**
 * Lint's LogNotTimber check is suppressed because logging goes straight through android.util.Log.
 */
@SuppressLint("LogNotTimber")
suspend fun PaperActivity2Model.processBinaryPicture(pathName: String) {
    var colorBitmap = BitmapFactory.decodeFile(pathName)
    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i(
        "qxbdev",
        "onCreate: sure" + " \n" +
                "colorPath $colorPath" + " \n" +
                "binaryPath $binaryPath" + " \n" +
                "binaryStandbyPath $binaryStandbyPath"
    )
    //宽度超过 1024 时按比例缩小
    var targetBitmapWidth: Int = colorBitmap.width
    var targetBitmapHeight: Int = colorBitmap.height
    Log.i("qxbdev", "picture 1 : width ${targetBitmapWidth}  height ${targetBitmapHeight}")

    // Aspect ratio is kept: a 4000×3000 picture gives ratio 1.333, height 1024/1.333 = 768 and
    // scale 0.256; pictures 1024 wide or narrower pass through unscaled.
    if (targetBitmapWidth > 1024) {
        targetBitmapHeight =
            (1024f / (1.0f * colorBitmap.width / colorBitmap.height.toFloat())).toInt()
        targetBitmapWidth = 1024
        val matrix = Matrix()
        val scaleFactor: Float = 1.0f * targetBitmapWidth / colorBitmap.width.toFloat()
        // The pivot is at the origin, so the scaled image starts at the canvas's top-left corner
        // and fills it exactly.
        matrix.postScale(scaleFactor, scaleFactor, 0f, 0f)

        // RGB_565 stores no alpha channel.
        val scaledBitmap = Bitmap.createBitmap(
            targetBitmapWidth,
            targetBitmapHeight,
            Bitmap.Config.RGB_565
        )
        val scaledBitmapDrawing = Canvas(scaledBitmap)
        scaledBitmapDrawing.drawBitmap(
            colorBitmap,
            matrix,
            Paint()
        )
        colorBitmap = scaledBitmap
    }
    Log.i("qxbdev", "picture 2 : width $targetBitmapWidth  height $targetBitmapHeight")

    //原生二值化
    val colorBitmapCopy = colorBitmap.copy(colorBitmap.config, true)
    //原生二值化 备用图片
    createBinaryStandbyPicture(colorBitmapCopy)
    // The true flag is ImageUtils' recycle option, so colorBitmap is recycled after saving and
    // must not be used afterwards; the standby step works on the separate copy made above.
    ImageUtils.save(colorBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
    imageProcessing()
}

/**
 * processBinaryPicture
 * 处理二值化图片的核心流程
 */
fun PreviewActivity2Model.processBinaryPicture(filePath: String) {
    // Same steps as the version above; here the original stays in matBinaryPicture, and bitmap
    // points either to it or to the scaled copy.
    val matBinaryPicture = BitmapFactory.decodeFile(filePath)

    colorPath = PathUtils2.getPicturesPath()
    binaryPath = PathUtils2.getPicturesPath()
    binaryStandbyPath = PathUtils2.getPicturesPath()

    Log.i(
        "xulindev", "onCreate: sure \n" +
            "colorPath $colorPath \n" +
            "binaryPath $binaryPath \n" +
            "binaryStandbyPath $binaryStandbyPath"
    )

    var width = matBinaryPicture.width
    var height = matBinaryPicture.height
    var bitmap = matBinaryPicture
    Log.i("xulindev", "picture 1 : width $width  height $height")

    // 宽度超过 1024 时按比例缩放到 1024
    if (width > 1024) {
        // The scale factor is taken from the width before it is overwritten; a width of 2048 gives
        // 0.5.
        var sss = 1.0f * 1024 / width
        height = (1024 / (1.0f * width / height)).toInt()
        width = 1024
        val matrix = Matrix()
        matrix.postScale(sss, sss, 0F, 0F)
        bitmap = Bitmap.createBitmap(1024, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(matBinaryPicture, matrix, Paint())
    }
    Log.i("xulindev", "picture 2 : width $width  height $height")

    // 生成备用二值图
    val standbyMutableBitmap = bitmap.copy(bitmap.config, true)
    createBinaryStandbyPicture(standbyMutableBitmap)

    // As above, the bitmap is recycled after it is saved.
    ImageUtils.save(bitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
    imageProcessing()
}
