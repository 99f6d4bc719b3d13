/*
 * Turns a bitmap into a black-and-white image in place with OpenCV, with one version for
 * PaperActivity2Model and one for PreviewActivity2Model. The pixels go into a Mat, are converted
 * to grey, thresholded, and written back into the same bitmap. The three Mats are then released,
 * the bitmap is saved as JPEG to binaryStandbyPath, and standby is set to true. Start, end and
 * elapsed times are logged.
 */
package com.welvalor.qxb.model

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

@SuppressLint("LogNotTimber")
suspend fun PaperActivity2Model.runBinaryStandbyPicture(it: Bitmap) {
    val requestTimeST = System.currentTimeMillis()
    Log.i("qxbdev", "createBinaryStandbyPicture: ST $requestTimeST")
    val sourceMat = Mat()
    val processedMat = Mat()
    Utils.bitmapToMat(it, sourceMat)
    Imgproc.cvtColor(sourceMat, processedMat, Imgproc.COLOR_RGB2GRAY)
    val dst = Mat()
    // Each pixel becomes 255 if it exceeds the Gaussian-weighted mean of its 25×25 neighbourhood
    // minus 15, and 0 otherwise; the block size must be odd.
    Imgproc.adaptiveThreshold(
        processedMat,
        dst, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY, 25, 15.0
    )
    // Writes back into the caller's bitmap, which must match the Mat's size.
    Utils.matToBitmap(dst, it)
    // Mats hold native memory that only release frees.
    sourceMat.release()
    processedMat.release()
    dst.release()
    ImageUtils.save(
        it,
        binaryStandbyPath,
        Bitmap.CompressFormat.JPEG,
        true
    )
    // standby becomes true only after the save call returns.
    standby = true
    val requestTimeET = System.currentTimeMillis()
    Log.i("qxbdev", "createBinaryStandbyPicture: ET $requestTimeET")
    // Elapsed milliseconds are divided by 1000 to give seconds, so 1500 ms logs 1.5.
    Log.i(
        "qxbdev", "createBinaryStandbyPicture: SUM ${(requestTimeET - requestTimeST) / 1000f}"
    )
}

/**
 * createBinaryStandbyPicture
 * 创建二值化备用图片的核心处理流程
 */
fun PreviewActivity2Model.runBinaryStandbyPicture(bitmap: Bitmap) {
    // Same pipeline and threshold parameters as the PaperActivity2Model version above.
    val st = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ST $st")

    val src = Mat()
    val dst = Mat()

    Utils.bitmapToMat(bitmap, src)
    Imgproc.cvtColor(src, dst, Imgproc.COLOR_RGB2GRAY)

    val mat = Mat()
    Imgproc.adaptiveThreshold(
        dst,
        mat,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )

    Utils.matToBitmap(mat, bitmap)
    src.release()
    dst.release()
    mat.release()
    ImageUtils.save(
        bitmap,
        binaryStandbyPath,
        Bitmap.CompressFormat.JPEG,
        true
    )

    standby = true

    val et = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ET $et")

    val sum = (et - st) / 1000F
    Log.i("xulindev", "createBinaryStandbyPicture: SUM $sum")
}
