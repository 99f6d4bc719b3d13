/*
 * Converts a bitmap to black and white with OpenCV adaptive Gaussian thresholding and writes the
 * result back into the same bitmap. It saves that bitmap as JPEG to binaryStandbyPath, then sets
 * standby and logs the elapsed time.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

fun PCTActivity2Model.runBinaryStandbyPicture(bitmap: Bitmap) {
    val st = System.currentTimeMillis()
    Log.i("qxbdev", "createBinaryStandbyPicture: ST $st")
    val src = Mat()
    val gray = Mat()
    val dst = Mat()
    Utils.bitmapToMat(bitmap, src)
    Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGB2GRAY)
    // Each gray pixel becomes 255 when it exceeds the Gaussian-weighted mean of its 25×25
    // neighbourhood minus 15, otherwise 0; OpenCV requires an odd block size.
    Imgproc.adaptiveThreshold(
        gray,
        dst,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )
    Utils.matToBitmap(dst, bitmap)
    src.release()
    gray.release()
    dst.release()
    ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
    standby = true
    val et = System.currentTimeMillis()
    Log.i("qxbdev", "createBinaryStandbyPicture: ET $et")
    // Milliseconds divided by 1000, so 1500 ms logs 1.5.
    Log.i("qxbdev", "createBinaryStandbyPicture: SUM ${(et - st) / 1000f}")
}
