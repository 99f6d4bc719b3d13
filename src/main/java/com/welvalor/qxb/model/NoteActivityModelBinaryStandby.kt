/*
 * Turns a bitmap into grayscale, applies adaptive Gaussian thresholding, writes the
 * black-and-white result back into that same bitmap, saves it to binaryStandbyPath, and marks
 * standby as ready.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

internal fun NoteActivityModel.createBinaryStandbyPicture(standbyEnhancement: Bitmap) {
    val st = System.currentTimeMillis()
    Log.i("appdev", "createBinaryStandbyPicture: ST $st")
    //将bitmap的值拷贝到mat
    val rgbMat = Mat()
    Utils.bitmapToMat(standbyEnhancement, rgbMat)
    val grayMat = Mat()
    Imgproc.cvtColor(rgbMat, grayMat, Imgproc.COLOR_RGB2GRAY)
    val binaryStandbyMat = Mat()
    // Each pixel becomes 255 if it exceeds the Gaussian-weighted mean of its 25×25 neighborhood
    // minus 15, and 0 otherwise.
    Imgproc.adaptiveThreshold(
        grayMat,
        binaryStandbyMat,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )
    // The caller's bitmap is overwritten here, so callers should pass a copy they can give up.
    Utils.matToBitmap(binaryStandbyMat, standbyEnhancement)
    rgbMat.release()
    grayMat.release()
    binaryStandbyMat.release()
    ImageUtils.save(standbyEnhancement, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
    // standby is set only after the file has been saved.
    standby = true
    val et = System.currentTimeMillis()
    Log.i("appdev", "createBinaryStandbyPicture: ET $et")
    Log.i("appdev", "createBinaryStandbyPicture: SUM ${(et - st) / 1e3F}")
}
