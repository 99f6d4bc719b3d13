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
    // A pixel becomes 255 if above its 25x25 Gaussian-weighted local mean minus 15, else 0.
    Imgproc.adaptiveThreshold(
        processedMat,
        dst, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY, 25, 15.0
    )
    // Writes the result back into the passed bitmap, so callers should pass a copy.
    Utils.matToBitmap(dst, it)
    ImageUtils.save(
        it,
        binaryStandbyPath,
        Bitmap.CompressFormat.JPEG,
        true
    )
    // standby is set only after the save has returned.
    standby = true
    val requestTimeET = System.currentTimeMillis()
    Log.i("qxbdev", "createBinaryStandbyPicture: ET $requestTimeET")
    Log.i(
        "qxbdev", "createBinaryStandbyPicture: SUM ${(requestTimeET - requestTimeST) / 1000f}"
    )
}
