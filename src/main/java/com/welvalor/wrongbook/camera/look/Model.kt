/*
 * Prepares a cropped photo for the camera screen by scaling it down, saving a colour JPEG and
 * producing a black-and-white version in two ways at once. saveCropPicture starts a local OpenCV
 * adaptive-threshold pass on a copy and, after saving the colour file, starts a multipart upload
 * of that file whose reply carries an angle header and a Base64 binarised image. If the upload
 * path throws, imageProcessing waits for the local pass to set standby and points binaryPath at
 * its file. Either way complete is set to true on the main thread, after which observers can read
 * colorPath, binaryPath and angle.
 */
package com.welvalor.wrongbook.camera.look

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
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getPicturesPath
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class Model(application: Application) : BaseModel(application) {

    /**
     * Set false before the local pass starts and true once its file is saved; the fallback in
     * imageProcessing polls it.
     */
    internal var standby = false
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    /**
     * Holds the negated value of the server's angle header, or 0 when the header is absent.
     */
    var angle = 0F
    val complete = MutableLiveData<Boolean>()

    /**
     * Calls showLoading but does not hide it; the listener receives StaticHelper's result on the
     * main thread.
     */
    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) { listener.invoke(result) }
        }
    }

    fun saveCropPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            colorPath = "${App.app.getPicturesPath()}"
            binaryPath = "${App.app.getPicturesPath()}"
            binaryStandbyPath = "${App.app.getPicturesPath()}"
            Log.i("lookdev", "onCreate: sure \ncolorPath $colorPath \nbinaryPath $binaryPath \nbinaryStandbyPath $binaryStandbyPath")

            var newBitmap = bitmap
            var width = newBitmap.width
            var height = newBitmap.height
            Log.i("lookdev", "picture 1 : width $width  height $height")
            // Only images wider than 1024 px are scaled, keeping the aspect ratio: for 2048x1024,
            // targetHeight = 1024 / (2048 / 1024) = 512 and scale = 0.5, drawn from the top-left
            // origin into an RGB_565 bitmap.
            if (width > 1024) {
                val targetWidth = 1024
                val targetHeight = (targetWidth / (width.toFloat() / height)).toInt()
                val scale = 1F * targetWidth / width

                val matrix = Matrix()
                matrix.postScale(scale, scale, 0F, 0F)
                val targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(targetBitmap)
                canvas.drawBitmap(newBitmap, matrix, Paint())

                newBitmap = targetBitmap
                height = targetBitmap.height
                width = targetWidth
            }
            Log.i("lookdev", "picture 2 : width $width  height $height")

            // A mutable copy goes to the local pass because matToBitmap writes into that bitmap,
            // leaving newBitmap unchanged for the colour JPEG.
            val copy = newBitmap.copy(newBitmap.config, true)
            // Reset before launching the pass so a fallback waits for this picture's file rather
            // than an earlier one.
            standby = false
            createBinaryStandbyPicture(copy)


            ImageUtils.save(newBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)

            // Called after the colour file is saved because the upload reads colorPath back from
            // disk.
            imageProcessing()
        }
    }

    private fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("lookdev", "imageProcessing: ST $st")
                val requestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                // The colour JPEG is sent Base64-encoded in form field b64, alongside a timestamp
                // filename.
                requestBody.addFormDataPart("b64", Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT))
                requestBody.addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                val body = requestBody.build()

                val request = Request.Builder()
                        .url("http://203.0.113.10:8012/photo")
                        .post(body)
                        .build()


                // callTimeout bounds the whole call at 4 seconds; a timeout throws and takes the
                // fallback path.
                val client = OkHttpClient.Builder()
                        .callTimeout(4, TimeUnit.SECONDS)
                        .addInterceptor(RetrofitClient.httpLoggingInterceptor)
                        .build()

                val response = client.newCall(request).execute()

                val head = response.headers["angle"]
                angle = -java.lang.Float.parseFloat(head ?: "0f")
                Log.i("lookdev", "imageProcessing angle: $angle")

                val body1 = response.body?.string() ?: ""
                val decode = Base64.decode(body1, Base64.DEFAULT)
                // A body that does not decode to a bitmap throws, which also triggers the
                // fallback; a missing body becomes an empty string and decodes to zero bytes.
                BitmapFactory.decodeByteArray(decode, 0, decode.size)?.let { image ->
                    ImageUtils.save(image, binaryPath, Bitmap.CompressFormat.JPEG, true)
                } ?: throw IllegalStateException("binary image missing")

                val et = System.currentTimeMillis()
                Log.i("lookdev", "imageProcessing: ET $et")

                Log.i("lookdev", "imageProcessing: SUM ${(et - st) / 1000F}")
            }catch (e:Exception) {
                // Fall back to the locally binarised picture once it is ready
                while (!standby) {
                    // Polls every 50 ms until the local pass has saved its file.
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Runs after both success and fallback so observers are always notified; the value
                // is set on Main because LiveData.setValue must be called on the main thread.
                launch(Dispatchers.Main) {
                    complete.value = true
                }
            }
        }
    }


    private fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("lookdev", "createBinaryStandbyPicture: ST $st")


            val bit = bitmap
            val mat = Mat()
            val desc = Mat()
            Utils.bitmapToMat(bitmap, mat)
            Imgproc.cvtColor(mat, desc, Imgproc.COLOR_RGB2GRAY)
            val result = Mat()
            // Gaussian adaptive threshold over 25x25 neighbourhoods: a pixel becomes 255 if it
            // exceeds its weighted local mean minus 15, otherwise 0.
            Imgproc.adaptiveThreshold(desc, result, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 25, 15.0)
            // Writes the thresholded result back into the passed bitmap before the Mats are
            // released.
            Utils.matToBitmap(result, bit)
            mat.release()
            desc.release()
            result.release()
            ImageUtils.save(bit, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)

            // Set only after the file is saved, so the fallback never switches to an unwritten
            // file.
            standby = true

            val et = System.currentTimeMillis()
            Log.i("lookdev", "createBinaryStandbyPicture: ET $et")
            Log.i("lookdev", "createBinaryStandbyPicture: SUM ${(et - st) / 1000F}")
        }
    }
}
