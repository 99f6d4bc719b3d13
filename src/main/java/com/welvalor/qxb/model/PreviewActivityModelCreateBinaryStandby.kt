/*
 * Turns the given bitmap into a black-and-white image with OpenCV and writes the result back into
 * that same bitmap. It then saves the bitmap as a JPEG to binaryStandbyPath and sets standby,
 * logging the time taken.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class PreviewActivityModelCreateBinaryStandby(
    private val bitmap: Bitmap,
    private val model: PreviewActivityModel
) {

    suspend operator fun invoke() {
        var startTime = System.currentTimeMillis()
        Log.i("appdev", "createBinaryStandbyPicture: ST $startTime")

        val srcImage = Mat()
        val srcHandle = Mat()
        Utils.bitmapToMat(bitmap, srcImage)
        Imgproc.cvtColor(srcImage, srcHandle, Imgproc.COLOR_RGB2GRAY)
        val dstImage = Mat()
        // Gaussian adaptive threshold with binary output
        Imgproc.adaptiveThreshold(
            srcHandle,
            dstImage,
            255.0,
            1,
            0,
            25,
            15.0
        );
        // The single-channel result overwrites the passed bitmap, whose size matches dstImage.
        Utils.matToBitmap(dstImage, bitmap)
        srcImage.release()
        srcHandle.release()
        dstImage.release()
        ImageUtils.save(bitmap, model.binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)

        model.standby = true

        var finishTime = System.currentTimeMillis()
        Log.i("appdev", "createBinaryStandbyPicture: ET $finishTime")
        var useTime = finishTime - startTime
        Log.i("appdev", "createBinaryStandbyPicture: SUM ${useTime / 1000f}")

    }

}
