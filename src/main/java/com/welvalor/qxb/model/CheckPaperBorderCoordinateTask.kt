package com.welvalor.qxb.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.network.RetrofitClient
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

internal class CheckPaperBorderCoordinateTask(
    private val bitmap: Bitmap,
    private val model: CameraActivityModel
) {

    suspend fun run(scope: CoroutineScope) {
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
            // Scale wide pictures down to a width of 512 before uploading
            if (width > 512) {
                val w: Float = width.toFloat()
                val h: Float = height.toFloat()
                val sx: Float = 512 / w
                val sy: Float = 512 / w
                val matrix = Matrix()
                matrix.postScale(sx, sy, 0f, 0f)
                val b: Bitmap = Bitmap.createBitmap(
                    512, (512 / (w * 1.0f / h)).toInt(),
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

            val clientResponse = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
            val body = clientResponse.body
            val content = body?.string() ?: ""
            Log.i("camdev", "checkPaperBorderCoordinate: content $content")

            val coordinate = GsonUtils.fromJson<ArrayList<Float>>(content,
                object : TypeToken<ArrayList<Float?>?>() {}.type
            )
            Log.i("camdev", "checkPaperBorderCoordinate 1: coordinate $coordinate")

            if (coordinate.size == 8) {
                coordinate[0] = coordinate[0] * width
                coordinate[1] = coordinate[1] * height
                coordinate[2] = coordinate[2] * width
                coordinate[3] = coordinate[3] * height
                coordinate[4] = coordinate[4] * width
                coordinate[5] = coordinate[5] * height
                coordinate[6] = coordinate[6] * width
                coordinate[7] = coordinate[7] * height
                Log.w("camdev", "checkPaperBorderCoordinate 2: coordinate $coordinate")
            }

            scope.launch(Dispatchers.Main) {
                model.checkPaperBorderCoordinate.value = coordinate
            }
            val endTime = System.currentTimeMillis()
            Log.i("camdev", "checkPaperBorderCoordinate: ET $endTime")
            Log.i("camdev", "checkPaperBorderCoordinate: SUM ${(endTime - startTime) / 1000.0f}")
        } catch (e: Exception) {

            scope.launch(Dispatchers.Main) {
                model.checkPaperBorderCoordinate.value = ArrayList()
            }
        }
    }
}
