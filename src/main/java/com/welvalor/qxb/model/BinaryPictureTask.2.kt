package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2

// pictureUri彩色图像-转二值
suspend fun binaryPictureTask(pictureUri: String, model: PPDFActivity2Model) {
    // 转Bitmap
    var bitmap = BitmapFactory.decodeFile(pictureUri)
    // 获取各图片的保存路径
    model.colorPath = PathUtils2.getPicturesPath()
    model.binaryPath = PathUtils2.getPicturesPath()
    model.binaryStandbyPath = PathUtils2.getPicturesPath()
    Log.i(
        "xulindev",
        "onCreate: sure \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath} \nbinaryStandbyPath ${model.binaryStandbyPath}"
    )
    // 压缩大小
    var width = bitmap.width
    var height = bitmap.height
    Log.i("xulindev", "picture 1 : width $width  height $height")
    if (width > 1024) {
        // Shrinks to 1024 px wide, keeping the aspect ratio; e.g. 2048x1536 becomes 1024x768.
        val scale = 1.0f * 1024f / width.toFloat()
        height = (1024f / (1f * width.toFloat() / height)).toInt()
        width = 1024
        val matrix = Matrix()
        matrix.postScale(scale, scale, 0.0f, 0.0f)
        // Only scaled images are redrawn into RGB_565; narrower ones keep their decoded config.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply { Canvas(this).drawBitmap(bitmap, matrix, Paint()) }
    }
    Log.i("xulindev", "picture 2 : width $width  height $height")
    // 拷贝一份用于生成备用二值图像
    val bitmap2 = bitmap.copy(bitmap.config, true)
    model.createBinaryStandbyPicture(bitmap2)
    ImageUtils.save(bitmap, model.colorPath, Bitmap.CompressFormat.JPEG, true)
    // 继续图像处理
    model.imageProcessing()
}
