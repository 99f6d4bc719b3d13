/*
 * Turns the given bitmap into a black-and-white page image, saves it as JPEG to binaryStandbyPath,
 * then sets standby to true. The result is written back into the caller's bitmap, so its original
 * pixels are lost. The start, end and elapsed times are logged.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.ImageUtils
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

internal fun PaperActivityModel.createBinaryStandbyPicture(bitmap: Bitmap) {
    val startTime = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ST $startTime")

    // 创建原始图片
    val bitmapSRC = Mat()
    // 创建目标图片
    val bitmapDST = Mat()
    // bitmap转Mat
    Utils.bitmapToMat(bitmap, bitmapSRC)

    // 灰度处理
    Imgproc.cvtColor(bitmapSRC, bitmapDST, Imgproc.COLOR_RGB2GRAY)
    // A pixel turns white (255) if it is above its 25x25 Gaussian-weighted local mean minus 15.
    // For example, with a mean of 120, 110 turns white and 100 turns black.
    val exportMat = Mat()
    // 二值化处理
    Imgproc.adaptiveThreshold(
        bitmapDST,
        exportMat,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )
    // Mat转bitmap
    Utils.matToBitmap(exportMat, bitmap)
    // These free native memory, so none of these Mats can be used afterwards.
    bitmapSRC.release()
    bitmapDST.release()
    exportMat.release()

    // 保存
    ImageUtils.save(
        bitmap,
        binaryStandbyPath,
        Bitmap.CompressFormat.JPEG,
        true
    )

    // 保存完毕
    standby = true

    val endTime = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ET $endTime")
    // Milliseconds divided by 1000 give seconds, so 1500 ms logs 1.5.
    Log.i("xulindev", "createBinaryStandbyPicture: SUM ${(endTime - startTime) / 1000.0F}")
}
