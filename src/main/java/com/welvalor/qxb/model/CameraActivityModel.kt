package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.utils.PathUtils2
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

class CameraActivityModel(application: Application) : CoreModel(application) {
    var cachePictureBitmap: Bitmap? = null
    var cachePictureBitmapWidth = 0
    var cachePictureBitmapHeight = 0
    var canCheckPaperBorderCoordinate = false

    var goto = false
    var colorPath = ""

    var points = arrayOf(
        Point(0, 0), Point(0, 0), Point(0, 0), Point(0, 0)
    )
    var cacheFWQPath = ""
    val checkPaperBorderCoordinateAndRedress = MutableLiveData<Boolean?>()

    fun checkPaperBorderCoordinateAndRedress(bitmap: Bitmap, point: String = "") {
        cachePictureBitmap = bitmap
        cachePictureBitmapWidth = bitmap.width
        cachePictureBitmapHeight = bitmap.height

        points[0] = Point(0, 0)
        points[1] = Point(bitmap.width, 0)
        points[2] = Point(bitmap.width, bitmap.height)
        points[3] = Point(0, bitmap.height)

        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            goto = point != ""
            colorPath = PathUtils2.getPicturesPath()
            Log.i("camdev", "onCreate: sure \n" +
                    "colorPath $colorPath")
            try {
                val startTime = System.currentTimeMillis()
                Log.i("camdev", "imageProcessing: ST $startTime")
                val picture = bitmap
                val width = picture.width
                val height = picture.height
                Log.i(
                    "camdev", "picture 1 : " +
                            "width " + picture.width +
                            "  height " + picture.height
                )

                val baos = ByteArrayOutputStream()
                picture.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                var base64Data = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

                // The image is only uploaded while the server holds no cached copy of it
                if (cacheFWQPath.isEmpty()) {
                    cacheFWQPath = "None"
                } else {
                    base64Data = ""
                }
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                    .addFormDataPart("b64", base64Data)
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                    .addFormDataPart("repoint", point)
                    .addFormDataPart("path", cacheFWQPath)
                val requestBody: RequestBody = builder.build()
                val request = Request.Builder()
                    .url(com.welvalor.qxb.common.Global.host("http://image-server.example:8012/recon"))
                    .post(requestBody)
                    .build()

                Log.i("camdev", "imageProcessing: --2 SUM ${(System.currentTimeMillis() - startTime) / 1000.0f}")
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                Log.i("camdev", "imageProcessing: --3 SUM ${(System.currentTimeMillis() - startTime) / 1000.0f}")
                val pointsStr = response.header("point")
                cacheFWQPath = response.header("path") ?: ""
                Log.i("camdev", "imageProcessing: --4 SUM ${(System.currentTimeMillis() - startTime) / 1000.0f}")

                val colorImageStr = response.body?.string() ?: ""
                Log.i("camdev", "imageProcessing: --8 SUM ${(System.currentTimeMillis() - startTime) / 1000.0f}")


                val floatList = GsonUtils.fromJson<ArrayList<Float>>(pointsStr,
                    object : TypeToken<ArrayList<Float?>?>() {}.type
                )
                if (floatList.size == 8) {
                    floatList[0] = floatList[0] * cachePictureBitmapWidth
                    floatList[1] = floatList[1] * cachePictureBitmapHeight
                    floatList[2] = floatList[2] * cachePictureBitmapWidth
                    floatList[3] = floatList[3] * cachePictureBitmapHeight
                    floatList[4] = floatList[4] * cachePictureBitmapWidth
                    floatList[5] = floatList[5] * cachePictureBitmapHeight
                    floatList[6] = floatList[6] * cachePictureBitmapWidth
                    floatList[7] = floatList[7] * cachePictureBitmapHeight
                    points[0] = Point(floatList[0].toInt(), floatList[1].toInt())
                    points[1] = Point(floatList[2].toInt(), floatList[3].toInt())
                    points[2] = Point(floatList[4].toInt(), floatList[5].toInt())
                    points[3] = Point(floatList[6].toInt(), floatList[7].toInt())
                }

                Log.i("camdev", "imageProcessing: SUM ${(System.currentTimeMillis() - startTime) / 1000.0f}")



                val decodeBytes = Base64.decode(colorImageStr, Base64.DEFAULT)
                decodeBytes?.let {
                    val colorBitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.size)
                    colorBitmap?.let {
                        ImageUtils.save(colorBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
                    }
                }

                val endTime = System.currentTimeMillis()
                Log.i("camdev", "imageProcessing: ET $endTime")
                Log.i("camdev", "imageProcessing: SUM ${(endTime - startTime) / 1000.0f}")

            } catch (e: Exception) {
                cacheFWQPath = ""
            } finally {
                launch(Dispatchers.Main) {
                    hideLoading()
                    checkPaperBorderCoordinateAndRedress.value = true
                }
            }
        }
    }

    fun checkPaperBorderCoordinate(bitmap: Bitmap) {
        canCheckPaperBorderCoordinate = false
    }

    fun checkPaperBorderCoordinate2(bitmap: Bitmap) {
        goto = false
        cachePictureBitmap = bitmap
        cachePictureBitmapWidth = bitmap.width
        cachePictureBitmapHeight = bitmap.height

        points[0] = Point(0, 0)
        points[1] = Point(bitmap.width, 0)
        points[2] = Point(bitmap.width, bitmap.height)
        points[3] = Point(0, bitmap.height)

        showLoading()
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val startTime = System.currentTimeMillis()
                Log.i("camdev", "checkPaperBorderCoordinate: ST $startTime")
                var picture = bitmap
                val width = picture.width
                val height = picture.height
                Log.i(
                    "camdev", "picture 1 : " +
                            "width " + picture.width +
                            "  height " + picture.height
                )
                // Scale wide pictures down to a width of 2160 before uploading
                if (width > 2160) {
                    val w: Float = width.toFloat()
                    val h: Float = height.toFloat()
                    val sx: Float = 2160 / w
                    val sy: Float = 2160 / w
                    val matrix = Matrix()
                    matrix.postScale(sx, sy, 0f, 0f)
                    val b: Bitmap = Bitmap.createBitmap(
                        2160, (2160 / (w * 1.0f / h)).toInt(),
                        Bitmap.Config.RGB_565
                    )
                    val cv = Canvas(b)
                    cv.drawBitmap(picture, matrix, Paint())
                    Log.w(
                        "camdev", "picture 2 : " +
                                "width " + b.width +
                                "  height " + b.height
                    )
                    picture = b
                }

                val baos = ByteArrayOutputStream()
                picture.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val base64Data = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                    .addFormDataPart("b64", base64Data)
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                val requestBody: RequestBody = builder.build()
                val request = Request.Builder()
                    .url(com.welvalor.qxb.common.Global.host("http://image-server.example:8012/point"))
                    .post(requestBody)
                    .build()

                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                val body = response.body
                val content = body?.string() ?: ""
                Log.i("camdev", "checkPaperBorderCoordinate: content $content")
                cacheFWQPath = response.header("path") ?: ""


                val startFloatList = GsonUtils.fromJson<ArrayList<Float>>(content,
                    object : TypeToken<ArrayList<Float?>?>() {}.type
                )

                if (startFloatList.size == 8) {
                    startFloatList[0] = startFloatList[0] * cachePictureBitmapWidth
                    startFloatList[1] = startFloatList[1] * cachePictureBitmapHeight
                    startFloatList[2] = startFloatList[2] * cachePictureBitmapWidth
                    startFloatList[3] = startFloatList[3] * cachePictureBitmapHeight
                    startFloatList[4] = startFloatList[4] * cachePictureBitmapWidth
                    startFloatList[5] = startFloatList[5] * cachePictureBitmapHeight
                    startFloatList[6] = startFloatList[6] * cachePictureBitmapWidth
                    startFloatList[7] = startFloatList[7] * cachePictureBitmapHeight
                    points[0] = Point(startFloatList[0].toInt(), startFloatList[1].toInt())
                    points[1] = Point(startFloatList[2].toInt(), startFloatList[3].toInt())
                    points[2] = Point(startFloatList[4].toInt(), startFloatList[5].toInt())
                    points[3] = Point(startFloatList[6].toInt(), startFloatList[7].toInt())
                }


                val endTime = System.currentTimeMillis()
                Log.i("camdev", "checkPaperBorderCoordinate: ET $endTime")
                Log.i("camdev", "checkPaperBorderCoordinate: SUM ${(endTime - startTime) / 1000.0f}")
            } catch (e: Exception) {
                cacheFWQPath = ""
            } finally {
                launch(Dispatchers.Main) {
                    hideLoading()
                    checkPaperBorderCoordinateAndRedress.value = true
                }
            }
        }

    }


    val checkPaperBorderCoordinate = MutableLiveData<ArrayList<Float>>()
    fun startCheck() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(1200)
            launch(Dispatchers.Main) {
                checkPaperBorderCoordinate.value = ArrayList()
            }
        }
    }
}
