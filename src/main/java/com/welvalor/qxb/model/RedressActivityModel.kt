package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Point
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.bitmap
import com.welvalor.qxb.extension.readBytes
import com.welvalor.qxb.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import org.json.JSONObject

class RedressActivityModel(application: Application) : SubjectModel(application) {

    var papers = arrayListOf<Paper2>()

    fun getPoint(listener: (Paper2) -> Unit) {
        viewModelScope.launch {
            papers.forEach {
                launch(Dispatchers.IO) {
                    val bitmap = it.sourcePath.bitmap() ?: return@launch
                    try {
                        it.sourceBitmapWidth = bitmap.width
                        it.sourceBitmapHeight = bitmap.height
                        it.serverCachePoints = arrayOf(
                            Point(0, 0),
                            Point(it.sourceBitmapWidth, 0),
                            Point(it.sourceBitmapWidth, it.sourceBitmapHeight),
                            Point(0, it.sourceBitmapHeight)
                        )
                        it.localCachePoints = arrayOf(
                            Point(0, 0),
                            Point(it.sourceBitmapWidth, 0),
                            Point(it.sourceBitmapWidth, it.sourceBitmapHeight),
                            Point(0, it.sourceBitmapHeight)
                        )

                        val requestBody = MultipartBody.Builder().apply {
                            setType(MultipartBody.FORM)
                            addFormDataPart(
                                "b64",
                                Base64.encodeToString(
                                    bitmap.readBytes(),
                                    Base64.DEFAULT
                                )
                            )
                        }.build()
                        val request = Request.Builder().url(com.welvalor.qxb.common.Global.host("http://api.service.example:8012/main2")).post(requestBody)
                            .build()
                        val string =
                            RetrofitClient.okhttpClient2Min.newCall(request).execute().body?.string() ?: ""
                        val jSONObject = JSONObject(string)
                        it.serverCachePath = jSONObject.getString("img_name")
                        val reconList =
                            GsonUtils.fromJson<ArrayList<Float>>(
                                jSONObject.getString("recon_list"),
                                object : TypeToken<ArrayList<Float>>() {}.type
                            )
                        reconList[0] = reconList[0] * it.sourceBitmapWidth
                        reconList[1] = reconList[1] * it.sourceBitmapHeight
                        reconList[2] = reconList[2] * it.sourceBitmapWidth
                        reconList[3] = reconList[3] * it.sourceBitmapHeight
                        reconList[4] = reconList[4] * it.sourceBitmapWidth
                        reconList[5] = reconList[5] * it.sourceBitmapHeight
                        reconList[6] = reconList[6] * it.sourceBitmapWidth
                        reconList[7] = reconList[7] * it.sourceBitmapHeight
                        it.serverCachePoints[0] = Point(reconList[0].toInt(), reconList[1].toInt())
                        it.serverCachePoints[1] = Point(reconList[2].toInt(), reconList[3].toInt())
                        it.serverCachePoints[2] = Point(reconList[4].toInt(), reconList[5].toInt())
                        it.serverCachePoints[3] = Point(reconList[6].toInt(), reconList[7].toInt())

                        it.localCachePoints[0] =
                            Point(it.serverCachePoints[0].x, it.serverCachePoints[0].y)
                        it.localCachePoints[1] =
                            Point(it.serverCachePoints[1].x, it.serverCachePoints[1].y)
                        it.localCachePoints[2] =
                            Point(it.serverCachePoints[2].x, it.serverCachePoints[2].y)
                        it.localCachePoints[3] =
                            Point(it.serverCachePoints[3].x, it.serverCachePoints[3].y)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    launch(Dispatchers.Main) {
                        listener(it)
                    }
                }
            }
        }
    }

    fun getPoint2(listener: (Paper2) -> Unit) {
        viewModelScope.launch {
            papers.forEach {
                launch(Dispatchers.IO) {
                    val bitmap = it.sourcePath.bitmap() ?: return@launch
                    try {
                        it.sourceBitmapWidth = bitmap.width
                        it.sourceBitmapHeight = bitmap.height
                        it.serverCachePoints = arrayOf(
                            Point(0, 0),
                            Point(it.sourceBitmapWidth, 0),
                            Point(it.sourceBitmapWidth, it.sourceBitmapHeight),
                            Point(0, it.sourceBitmapHeight)
                        )
                        it.localCachePoints = arrayOf(
                            Point(0, 0),
                            Point(it.sourceBitmapWidth, 0),
                            Point(it.sourceBitmapWidth, it.sourceBitmapHeight),
                            Point(0, it.sourceBitmapHeight)
                        )

                        val requestBody = MultipartBody.Builder().apply {
                            setType(MultipartBody.FORM)
                            addFormDataPart(
                                "b64",
                                Base64.encodeToString(
                                    bitmap.readBytes(),
                                    Base64.DEFAULT
                                )
                            )
                        }.build()
                        val request = Request.Builder().url(com.welvalor.qxb.common.Global.host("http://api.service.example:8012/main3")).post(requestBody)
                            .build()
                        val string =
                            RetrofitClient.okhttpClient2Min.newCall(request).execute().body?.string() ?: ""
                        val jSONObject = JSONObject(string)
                        it.serverCachePath = jSONObject.getString("img_name")
                        val reconList =
                            GsonUtils.fromJson<ArrayList<Float>>(
                                jSONObject.getString("recon_list"),
                                object : TypeToken<ArrayList<Float>>() {}.type
                            )
                        reconList[0] = reconList[0] * it.sourceBitmapWidth
                        reconList[1] = reconList[1] * it.sourceBitmapHeight
                        reconList[2] = reconList[2] * it.sourceBitmapWidth
                        reconList[3] = reconList[3] * it.sourceBitmapHeight
                        reconList[4] = reconList[4] * it.sourceBitmapWidth
                        reconList[5] = reconList[5] * it.sourceBitmapHeight
                        reconList[6] = reconList[6] * it.sourceBitmapWidth
                        reconList[7] = reconList[7] * it.sourceBitmapHeight
                        it.serverCachePoints[0] = Point(reconList[0].toInt(), reconList[1].toInt())
                        it.serverCachePoints[1] = Point(reconList[2].toInt(), reconList[3].toInt())
                        it.serverCachePoints[2] = Point(reconList[4].toInt(), reconList[5].toInt())
                        it.serverCachePoints[3] = Point(reconList[6].toInt(), reconList[7].toInt())

                        it.localCachePoints[0] =
                            Point(it.serverCachePoints[0].x, it.serverCachePoints[0].y)
                        it.localCachePoints[1] =
                            Point(it.serverCachePoints[1].x, it.serverCachePoints[1].y)
                        it.localCachePoints[2] =
                            Point(it.serverCachePoints[2].x, it.serverCachePoints[2].y)
                        it.localCachePoints[3] =
                            Point(it.serverCachePoints[3].x, it.serverCachePoints[3].y)
                    } catch (e: Exception) {

                    }
                    launch(Dispatchers.Main) {
                        listener(it)
                    }
                }
            }
        }
    }

}
