/*
 * Sends each received Paper2 to an OCR host in two chained form requests and keeps the resulting
 * picture paths. onStartCommand builds a normalized corner-point string per paper and starts
 * getPicturePath for it. That method runs on a GlobalScope IO coroutine: the jz response becomes
 * colorPath and starts the shouxie request, which may rotate the color picture and fills
 * binaryPath. Failures fall back to sourcePath, and each step ends by storing the paper in MMKV.
 */
package com.welvalor.qxb.problem.add.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.util.Log
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.bitmap
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class PaperService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            val papers = it.getParcelableArrayListExtra<Paper2>("papers")
            // A missing or empty extra does nothing; the loop starts each paper's requests and
            // moves on without waiting for them.
            if (papers!=null&&papers.isNotEmpty()){
                for (paper in papers){
                    // send corrected corner points only when they differ from the server's
                    var points =""
                    // An empty server list leaves points empty, so no corrected corners are sent;
                    // otherwise both lists are read at indexes 0 to 3.
                    if (paper.serverCachePoints.size!=0){
                        for (j in 0 until 4){
                            if (paper.serverCachePoints[j].x==paper.localCachePoints[j].x){
                                if (paper.serverCachePoints[j].y==paper.localCachePoints[j].y){
                                    continue
                                }
                            }
                            // Once any corner differs, all four local corners are sent as ratios
                            // of the source bitmap size, computed in float: x 540 on a 1080-wide
                            // bitmap gives 0.5, yielding eight values in x,y order.
                            points = "[${paper.localCachePoints[0].x.toFloat()/paper.sourceBitmapWidth},${paper.localCachePoints[0].y.toFloat()/paper.sourceBitmapHeight},${paper.localCachePoints[1].x.toFloat()/paper.sourceBitmapWidth},${paper.localCachePoints[1].y.toFloat()/paper.sourceBitmapHeight},${paper.localCachePoints[2].x.toFloat()/paper.sourceBitmapWidth},${paper.localCachePoints[2].y.toFloat()/paper.sourceBitmapHeight},${paper.localCachePoints[3].x.toFloat()/paper.sourceBitmapWidth},${paper.localCachePoints[3].y.toFloat()/paper.sourceBitmapHeight}]"
                            break
                        }
                    }
                    getPicturePath(paper,"jz",points)
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Returns at once; type picks which paths are cleared, the img_type field and how the response
     * is read, while point goes unchanged to both steps.
     */
    fun getPicturePath(paper: Paper2, type: String = "jz",point:String = "") {
        GlobalScope.launch(Dispatchers.IO){
            try {
                Log.w(
                    "paperdev",
                    "PaperService getPicturePath: name ${paper.serverCachePath} type $type start --------------"
                )
                // The paths this step produces are emptied first, so the shared paper shows empty
                // paths while the request runs, and the catch block sets them on failure.
                if (type == "jz") {
                    paper.colorPath = ""
                    paper.binaryPath = ""
                } else if (type == "shouxie") {
                    paper.binaryPath = ""
                }

                val builder: MultipartBody.Builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("img_name", paper.serverCachePath)
                builder.addFormDataPart("img_type", type)
                builder.addFormDataPart("repoint", point)

                val requestBody: RequestBody = builder.build() //构建请求体
                val request: Request = Request.Builder()
                        .url(Global.host("http://ocr.example:8012/qutu"))
                        .post(requestBody)
                        .build()
                // Blocking call on the IO thread; a missing body becomes an empty string, which
                // JSONObject rejects, so the catch fallback applies.
                val responseBody = RetrofitClient.okhttpClient2Min.newCall(request).execute().body
                val jsonObject =
                        JSONObject(responseBody?.string() ?: "")

                if (type == "jz") {
                    paper.colorPath = PictureHelper.generatePicture(jsonObject.getString(type))
                    // This only launches another coroutine and returns, so the savePaper below
                    // stores the paper with an empty binaryPath before the shouxie result arrives.
                    getPicturePath(paper, "shouxie",point)
                } else if (type == "shouxie") {
                    val angle: Int = jsonObject.getInt("angle") //获取android获取图片应该旋转角度
                    // 0 and 360 both mean no turn; for 90 the color picture is rotated by -90,
                    // saved as JPEG at the path PathUtils2 returns, and that path replaces
                    // colorPath.
                    if (angle != 360 && angle != 0) {
                        val bitmap = paper.colorPath.bitmap(-angle.toFloat())
                        val path = PathUtils2.getPicturesPath()
                        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true)
                        paper.colorPath = path
                    }
                    paper.binaryPath = PictureHelper.generatePicture(jsonObject.getString(type))
                    Log.i("paperdev",
                            "PaperService getPicturePath: name ${paper.serverCachePath} index ${paper.index} angle $angle type $type \n" +
                                    "sourcePath ${paper.sourcePath} \n" +
                                    "colorPath ${paper.colorPath} \n" +
                                    "binaryPath ${paper.binaryPath} \n" +
                                    "end --------------")
                }
            } catch (e: Exception) {
                if (type == "jz") {
                    // The second step, which fills the binary path, runs only after the first
                    // succeeds, so both fall back to the source picture here.
                    paper.colorPath = paper.sourcePath
                    paper.binaryPath = paper.sourcePath
                } else if (type == "shouxie") {
                    paper.binaryPath = paper.sourcePath
                }
                Log.e("paperdev",
                        "PaperService getPicturePath: name ${paper.serverCachePath} index ${paper.index} type $type sourcePath ${paper.sourcePath} error --------------")
            }
            savePaper(paper)
        }
    }

    /**
     * Keyed by sourcePath, so the store after the second step replaces the one made after the
     * first.
     */
    fun savePaper(paper: Paper2) {
        MMKVUtils.putParcelable(paper.sourcePath, paper)
    }
}
