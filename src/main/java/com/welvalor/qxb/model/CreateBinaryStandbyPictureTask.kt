/*
 * Turns a bitmap black and white with OpenCV's Gaussian adaptive threshold and writes the result
 * back into that same bitmap. It then saves the bitmap as JPEG to the model's binaryStandbyPath
 * and sets the model's standby flag, logging start and end times. A class form serves
 * MaterialActivity2Model and a function form serves PPDFActivity2Model.
 */
package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.util.Log

import com.blankj.utilcode.util.ImageUtils

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C
import org.opencv.imgproc.Imgproc.COLOR_RGB2GRAY
import org.opencv.imgproc.Imgproc.THRESH_BINARY
import org.opencv.imgproc.Imgproc.adaptiveThreshold
import org.opencv.imgproc.Imgproc.cvtColor
import org.opencv.imgproc.Imgproc

class CreateBinaryStandbyPictureTask(private val bitmap:Bitmap, private val model:MaterialActivity2Model) {
    suspend operator fun invoke() {
        val st = System.currentTimeMillis()
        Log.i("devlog", "createBinaryStandbyPicture: ST $st")
        val src = Mat()
        val gray = Mat()
        Utils.bitmapToMat(bitmap, src)
        cvtColor(src, gray, COLOR_RGB2GRAY)

        val maxValue = 255.0
        val adaptiveMethod = ADAPTIVE_THRESH_GAUSSIAN_C
        val thresholdType = THRESH_BINARY
        // Each pixel is compared with a Gaussian-weighted mean of its 25x25 neighbourhood minus c.
        // With a local mean of 200 the cut-off is 185, so a pixel of 190 becomes 255 and one of
        // 180 becomes 0. OpenCV requires an odd block size above 1.
        val blockSize = 25
        val c = 15.0

        val dst = Mat()
        adaptiveThreshold(gray, dst, maxValue, adaptiveMethod, thresholdType, blockSize, c)
        // Overwrites the caller's bitmap with the single-channel result, expanded to the bitmap's
        // format.
        Utils.matToBitmap(dst, bitmap)
        // Mats hold native memory, so they are released explicitly once the result has been copied
        // out.
        src.release()
        gray.release()
        dst.release()
        ImageUtils.save(bitmap, model.binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
        // Set only after the save call returns.
        model.standby = true
        val et = System.currentTimeMillis()
        Log.i("devlog", "createBinaryStandbyPicture: ET $et")
        Log.i("devlog", "createBinaryStandbyPicture: SUM ${(et - st)/1000f}")

    }
}

// 生成备用二值图像
suspend fun createBinaryStandbyPictureTask(
    bitmap: Bitmap,
    model: PPDFActivity2Model
) {
    val st = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ST $st")
    val rgbMat = Mat()
    val grayMat = Mat()
    Utils.bitmapToMat(bitmap, rgbMat)
    Imgproc.cvtColor(rgbMat, grayMat, Imgproc.COLOR_RGB2GRAY)

    // 自适应阈值化处理
    val thresholdMat = Mat()
    Imgproc.adaptiveThreshold(
        grayMat,
        thresholdMat,
        255.0,
        Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        Imgproc.THRESH_BINARY,
        25,
        15.0
    )
    Utils.matToBitmap(thresholdMat, bitmap)
    rgbMat.release()
    grayMat.release()
    thresholdMat.release()
    ImageUtils.save(bitmap, model.binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
    model.standby = true
    val et = System.currentTimeMillis()
    Log.i("xulindev", "createBinaryStandbyPicture: ET $et")
    Log.i("xulindev", "createBinaryStandbyPicture: SUM ${(et - st) / 1000f}")
}
