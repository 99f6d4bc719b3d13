/*
 * Converts a bitmap to grayscale with OpenCV, binarises it with a Gaussian adaptive threshold,
 * writes the result back into the same bitmap, saves it to binaryStandbyPath and sets standby.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * 生成备用参考图（灰度后自适应阈值二值化）
 */
fun BookActivityModel.runCreateBinaryStandbyPicture(bitmap: Bitmap) {
    val st = System.currentTimeMillis()
    Log.i("appdev", "createBinaryStandbyPicture: ST $st")

    val mat = Mat()
    val out = Mat()

    Utils.bitmapToMat(bitmap,mat)
    Imgproc.cvtColor(mat , out, Imgproc.COLOR_RGB2GRAY)

    val gray = Mat()

    // Each pixel is compared with the Gaussian-weighted mean of its 25x25 neighbourhood minus 15;
    // above that it becomes 255, otherwise 0.
    Imgproc.adaptiveThreshold(out, gray, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 25, 15.0);

    Utils.matToBitmap(gray, bitmap)
    mat.release()
    out.release()
    gray.release()

    ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG,true)
    standby = true
    val et = System.currentTimeMillis()
    Log.i("appdev", "createBinaryStandbyPicture: ET $et")
    Log.i("appdev", "createBinaryStandbyPicture: SUM " + (et - st) / 1000f)
}
