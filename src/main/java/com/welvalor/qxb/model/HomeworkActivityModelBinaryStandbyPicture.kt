/*
 * Turns a bitmap black-and-white with OpenCV adaptive Gaussian thresholding and writes the result
 * back into that same bitmap. It then saves it as JPEG at binaryStandbyPath, sets standby, and
 * logs the time taken.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/** * 生成二值化图片 */
suspend fun HomeworkActivityModel.runBinaryStandbyPicture(bitmap: Bitmap) {
    val start = System.currentTimeMillis()
    Log.i("devlog", "createBinaryStandbyPicture: ST $start")
    val bitmapMat = Mat()
    val bitmapGery = Mat()
    Utils.bitmapToMat(bitmap, bitmapMat)
    Imgproc.cvtColor(bitmapMat, bitmapGery, Imgproc.COLOR_RGB2GRAY)
    val mat = Mat()
    // Each pixel is compared with the Gaussian-weighted mean of its 25x25 neighbourhood minus 15;
    // brighter ones become 255, the rest 0.
    Imgproc.adaptiveThreshold(
        bitmapGery,
        mat,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )
    Utils.matToBitmap(mat, bitmap)
    // Mats hold native memory, so each is released explicitly.
    bitmapMat.release()
    bitmapGery.release()
    mat.release()

    ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
    standby = true

    val end = System.currentTimeMillis()
    Log.i("devlog", "createBinaryStandbyPicture: ET $end")
    Log.i("devlog", "createBinaryStandbyPicture: SUM ${(end - start) / 1000f}")
}
