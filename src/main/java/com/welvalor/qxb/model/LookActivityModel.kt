/*
 * Shrinks a picture to at most 1024 pixels wide, saves it as a colour JPEG, and then runs two IO
 * coroutines side by side. One posts the image as base64 form data to a remote service, which
 * returns a rotation angle and a binary image. The other builds a local adaptive-threshold binary
 * image as a standby copy. If the remote call fails, binaryPath is switched to the standby file
 * once the standby flag is set. Either way, complete is posted at the end. OpenCV, which
 * initOpenCV loads, must be ready before saveCropPicture runs.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.utils.PathUtils2

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.Request

import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * @describe 图像处理ViewModel
 */
class LookActivityModel(application: Application): CoreModel(application) {
    /**
     * Set to true on the main thread when processing ends, whether it worked or fell back.
     */
    val complete = MutableLiveData<Boolean>()
    /**
     * The rotation from the service's "angle" header with its sign flipped, or 0 when the header
     * is missing.
     */
    var angle = 0f
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    /**
     * Turns true only after the standby JPEG is written; imageProcessing's fallback waits on it.
     */
    private var standby = false

    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = StaticHelper.initOpenCV(false)
            // Switches to Main so the listener can touch the UI.
            launch(Dispatchers.Main) {
                listener.invoke(result)
            }
        }
    }

    /**
     * 保存图片
     */
    fun saveCropPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // The three paths are filled before any file is written, because both later coroutines
            // read them.
            colorPath = PathUtils2.getPicturesPath()
            binaryPath = PathUtils2.getPicturesPath()
            binaryStandbyPath = PathUtils2.getPicturesPath()
            Log.i("appdev", "onCreate: sure \ncolorPath $colorPath \nbinaryPath $binaryPath \nbinaryStandbyPath $binaryStandbyPath")

            var colorBitmap = bitmap

            var width = colorBitmap.width
            var height = colorBitmap.height
            Log.i("appdev", "picture 1 : width $width  height $height")
            if (width > 1024) {
                //等比缩放
                val scaleW = 1024f
                // This is the aspect ratio. For 3000x2000 it is 1.5, so the new height is 1024/1.5
                // = 682, and the matrix scales both axes by 1024/3000.
                val scaleH = 1.0f * width / height
                height = (scaleW / scaleH).toInt()
                width = scaleW.toInt()
                val matrix = Matrix()
                matrix.postScale(1.0f * scaleW / colorBitmap.width, 1.0f * scaleW / colorBitmap.width, 0f, 0f)
                val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(colorBitmap, matrix, Paint())
                colorBitmap = resultBitmap
            }
            Log.i("appdev", "picture 2 : width $width  height $height")
            // The standby step overwrites its bitmap in place, while colorBitmap is saved at the
            // same time, so it gets its own mutable copy.
            val tempBitmap = colorBitmap.copy(colorBitmap.config, true)
            //二值化
            standby = false
            createBinaryStandbyPicture(tempBitmap)
            //save color
            ImageUtils.save(colorBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
            imageProcessing()
        }
    }

    /**
     * 进行图片处理
     */
    private fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ST $st")
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                val file = File(colorPath)
                val streamByte = file.readBytes()
                val b64 = Base64.encodeToString(streamByte, Base64.DEFAULT)
                builder.addFormDataPart("b64", b64)
                builder.addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                val requestBody = builder.build()
                val request = Request.Builder()
                    .url(Global.host("http://photo-service.example:8012/photo"))
                    .post(requestBody)
                    .build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                // A header value such as "12.5" becomes -12.5. Text that is not a number throws
                // and leads to the fallback.
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("appdev", "imageProcessing angle: $angle")
                // An empty or undecodable body gives a null bitmap. This then throws, which sends
                // control to the standby path.
                response.body?.string().orEmpty().run {
                    Base64.decode(this, Base64.DEFAULT)?.let {
                        BitmapFactory.decodeByteArray(it, 0, it.size)    // bytes 对应上面的字节数组
                    }
                }?.let {
                    ImageUtils.save(
                        it,
                        binaryPath,
                        Bitmap.CompressFormat.JPEG,
                        true
                    )
                } ?: throw IllegalStateException("binary image missing")
                val et = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ET $et")
                Log.i("appdev", "imageProcessing: SUM ${(et - st)/1000f}")
            } catch (e: Exception) {
                //等待上面的图片生成完毕，进行使用替代方案
                while (!standby) {
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Runs after both success and fallback. LiveData.value must be set on the main
                // thread.
                launch(Dispatchers.Main) {
                    complete.value = true
                }
            }
        }
    }

    /**
     * 生成备用图像
     */
    private fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("appdev", "createBinaryStandbyPicture: ST $st")
            val src: Mat = Mat()
            val grayMat: Mat = Mat()
            val descMat: Mat = Mat()
            Utils.bitmapToMat(bitmap, src)
            Imgproc.cvtColor(src, grayMat, Imgproc.COLOR_RGB2GRAY)
            // Each gray pixel becomes 255 if it is above the Gaussian-weighted mean of its 25x25
            // neighbourhood minus 15, and 0 otherwise.
            Imgproc.adaptiveThreshold(
                grayMat,
                descMat,
                255.0,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                25,
                15.0
            )
            // Writes the result back into the bitmap it was given. The sizes match because descMat
            // comes from the same source.
            Utils.matToBitmap(descMat, bitmap)
            src.release()
            grayMat.release()
            descMat.release()
            ImageUtils.save(
                bitmap,
                binaryStandbyPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
            // Set only after the save, so a waiting fallback never reads a half-written file.
            standby = true
            val et = System.currentTimeMillis()
            Log.i("appdev", "createBinaryStandbyPicture: ET $et")
            Log.i("appdev", "createBinaryStandbyPicture: SUM ${(et - st)/1000f}")
        }
    }
}
