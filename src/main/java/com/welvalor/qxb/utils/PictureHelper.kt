/*
 * Prepares photographed pages for later use: it binarizes, corrects, recognizes text in,
 * downscales and stitches images, and saves each result as a JPEG whose path it returns. The
 * remote variants put the image into a multipart form as Base64 and send it to an HTTP service
 * with a blocking OkHttp call. Images in the reply are decoded into new files through
 * generatePicture. When anything throws, each method falls back to local OpenCV or HMS processing,
 * or returns the input paths. The OpenCV methods share the initOpenCV flag, so whichever of them
 * runs first loads the native library. Because execute() blocks, none of these methods may run on
 * the main thread.
 */
package com.welvalor.qxb.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Base64
import android.util.Log

import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.bitmap
import com.welvalor.qxb.network.RetrofitClient

import java.io.File

import okhttp3.MultipartBody
import okhttp3.Request

import org.json.JSONObject
import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object PictureHelper {


    /**
     * 远程二值化处理
     * @param path String
     * @return String
     */
    fun networkBinary(path: String): String {
        // Any exception here, including a network failure, an unreadable file or a reply that is
        // not valid Base64, lands in the catch and falls back to localBinary.
        val file = File(path)
        try {
            file.apply {
                MultipartBody.Builder().apply {
                    setType(MultipartBody.FORM)
                    // The whole file is read into memory and Base64-encoded into one form field;
                    // the filename field is a millisecond timestamp with a .jpg suffix.
                    val c = Base64.encodeToString(readBytes(),Base64.DEFAULT)
                    addFormDataPart("b64", c)
                    addFormDataPart("filename",System.currentTimeMillis().toString() + ".jpg")
                }.build().also {
                    val request = Request.Builder()
                        .url(Global.host("http://ai.example:8012/photo"))
                        .post(it)
                        .build()
                    val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                    val result = response.body?.string() ?: ""
                    val resultPath = PathUtils2.getPicturesPath()
                    // The body is treated as raw Base64 image bytes; if they decode to no bitmap,
                    // saved is false and the local path is taken, so an empty body also falls
                    // back.
                    val bit = Base64.decode(result, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bit, 0, bit.size)
                    val saved = bitmap != null && ImageUtils.save(bitmap, resultPath, Bitmap.CompressFormat.JPEG, true)
                    // This return sits inside inline lambdas, so it returns from networkBinary
                    // itself.
                    return if (saved) resultPath else localBinary(path)
                }
            }
        }catch (e: Exception){
            return localBinary(path)
        }
    }

    /**
     * Shared by localBinary, compressPicture and puzzleLongPicture; once StaticHelper.initOpenCV
     * succeeds, later calls skip loading, while a failed load leaves it false so the next call
     * tries again.
     */
    var initOpenCV = false

    /**
     * 本地二值化处理
     * @param path String
     * @return String
     */
    fun localBinary(path: String): String {
        try {
            // If OpenCV cannot be loaded the result is an empty string, whereas an exception in
            // any later step returns the original path unchanged.
            if (!initOpenCV){
                initOpenCV = StaticHelper.initOpenCV(false)
                if (!initOpenCV){
                    return ""
                }
            }
            val bitmap = BitmapFactory.decodeFile(path)
            val resultMat = Mat()
            val graySource = Mat()
            val sourceMat = Mat()
            Utils.bitmapToMat(bitmap, sourceMat)
            // adaptiveThreshold needs a single-channel 8-bit image, so the RGBA matrix from
            // bitmapToMat is first reduced to gray.
            Imgproc.cvtColor(sourceMat, graySource, Imgproc.COLOR_RGB2GRAY)
            // A pixel becomes 255 only if it is brighter than the Gaussian-weighted mean of its
            // 25x25 neighbourhood minus 15, else 0. For example, in a region averaging 130 the
            // threshold is 115, so a pixel of 120 turns white and one of 110 black. Thresholding
            // per neighbourhood keeps text readable under uneven lighting.
            Imgproc.adaptiveThreshold(
                graySource,
                resultMat,
                255.0,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                25,
                15.0
            )
            // The binary result is written back into the decoded bitmap, whose size already
            // matches resultMat as matToBitmap requires.
            val resultBitmap = bitmap
            Utils.matToBitmap(resultMat, resultBitmap)
            // Mat memory is native and not reclaimed promptly by the garbage collector, so the
            // three matrices are released explicitly.
            sourceMat.release()
            graySource.release()
            resultMat.release()
            val resultPath = PathUtils2.getPicturesPath()
            ImageUtils.save(resultBitmap, resultPath, Bitmap.CompressFormat.JPEG, true)
            return resultPath
        }catch (e: Exception){
            return path
        }
    }

    /**
     * 图像识别（远程识别失败时使用本地识别）
     * @param path String
     * @return String
     */
    fun ocr(path: String): String {
        // Remote recognition runs first; only an empty result, from an exception or a null body,
        // triggers local HMS recognition.
        val networkResult = networkOCR(path)
        if (networkResult.isEmpty()){
            return localOCR(path)
        }
        return networkResult
    }

    /**
     * 远程图像识别
     * @param path String
     * @return String
     */
    fun networkOCR(path: String): String {
        try {
            MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                // Uploads a copy scaled to 1024 px wide instead of the original. If
                // compressPicture returns "" because OpenCV failed to load, File("").readBytes()
                // throws and the method returns "".
                val c = Base64.encodeToString(File(compressPicture(path, 1024)).readBytes(),Base64.DEFAULT)
                addFormDataPart("b64", c)
                addFormDataPart("filename",System.currentTimeMillis().toString() + ".jpg")
            }.build().also {
                val request = Request.Builder()
                    .url(Global.host("http://ocr.example:8013/ocr"))
                    .post(it)
                    .build()
                val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                // The response text is returned as is, without parsing.
                val result = response.body?.string()
                return if (result == null){
                    ""
                }else{
                    result
                }
            }
        }catch (e: Exception){
            return ""
        }
    }

    /**
     * 本地图像识别
     * @param path String
     * @return String
     */
    fun localOCR(path: String): String {
        // text stays empty unless analysis returns blocks; exceptions are swallowed, so every
        // failure also yields "".
        var text = ""
        var analyzer: MLTextAnalyzer? = null
        try {
            // A new analyzer is built on each call and stopped in finally, so it is released even
            // when decoding or analysis throws.
            analyzer = MLTextAnalyzer.Factory(MyApplication.app)
                .setLocalOCRMode(1)
                .setLanguage("zh").create()

            val bitmap = BitmapFactory.decodeFile(path)
            val frame = MLFrame.fromBitmap(bitmap)

            analyzer?.let {
                val blocks = it.analyseFrame(frame)
                if (blocks != null) {
                    var result = ""
                    // Block strings are joined in SparseArray index order with no separator
                    // between them.
                    for (index in 0 until blocks.size()) {
                        val key = blocks.keyAt(index)
                        val block: MLText.Block? = blocks.valueAt(index) as MLText.Block?
                        result += block?.stringValue
                    }
                    text = result
                }
            }
        }catch (e: Exception){
        }finally {
            analyzer?.stop()
        }
        return text
    }

    /**
     * 矫正
     * @param path String
     * @param point String 为空时上传图片内容，否则上传路径
     * @return String
     */
    fun redress(path: String, point: String = ""): String {
        Log.i("xulindev", "redress: path $path")
        try {
            MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                // An empty point sends the image bytes as Base64; otherwise only the path string
                // is sent. The repoint field carries point in both cases.
                if (point.isEmpty()) {
                    val b64 = Base64.encodeToString(File(path).readBytes(), Base64.DEFAULT)
                    addFormDataPart("b64", b64)
                }else{
                    addFormDataPart("path", path)
                }
                addFormDataPart("repoint", point)
            }.build().also {
                val request = Request.Builder()
                    .url(Global.host("http://ai.example:8012/main1"))
                    .post(it)
                    .build()
                val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                val result = response.body?.string() ?: ""
                // The reply must be JSON whose jz and shouxie fields are Base64 images; a missing
                // field or a non-JSON body throws into the catch. The result has the form
                // "jzPath,shouxiePath".
                return JSONObject(result).let {
                    val jz = it.getString("jz")
                    val jzPath = generatePicture(jz)

                    val shouxie = it.getString("shouxie")
                    val shouxiePath = generatePicture(shouxie)

                    val resultPath = jzPath + "," + shouxiePath
                    Log.i("xulindev", "redress: resultPath $resultPath")
                    return resultPath
                }
            }
        }catch (e: Exception){
            // The fallback repeats the input path so that callers splitting on the comma still get
            // two entries.
            return "$path,$path"
        }
    }

    /**
     * 矫正（错题本识别）
     * @param pathA String
     * @param pathB String
     * @return String
     */
    fun bookRedress(pathA: String, pathB: String): String {
        // On success the result is four comma-joined paths in the order result_A, result_A2,
        // result_B, result_B2. The fallback "A,A,B,B" keeps the same four-slot shape.
        try {
            MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                val a = Base64.encodeToString(File(pathA).readBytes(),Base64.DEFAULT)
                addFormDataPart("A", a)
                val b = Base64.encodeToString(File(pathB).readBytes(),Base64.DEFAULT)
                addFormDataPart("B", b)
            }.build().also {
                val request = Request.Builder()
                    .url(Global.host("http://ai.example:8012/jiaozheng"))
                    .post(it)
                    .build()
                val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                val result = response.body?.string() ?: ""
                return JSONObject(result).let {
                    var resultPath = ""
                    val resultA = it.getString("result_A")
                    val pathA1 = generatePicture(resultA)
                    resultPath += pathA1

                    val resultA2 = it.getString("result_A2")
                    val pathA2 = generatePicture(resultA2)
                    resultPath += ",$pathA2"

                    val resultB = it.getString("result_B")
                    val pathB1 = generatePicture(resultB)
                    resultPath += ",$pathB1"

                    val resultB2 = it.getString("result_B2")
                    val pathB2 = generatePicture(resultB2)
                    resultPath += ",$pathB2"

                    return resultPath
                }
            }
        }catch (e: Exception){
            return "$pathA,$pathA,$pathB,$pathB"
        }
    }

    /**
     * 矫正（作业）
     * @param path String
     * @return String
     */
    fun homeworkRedress(path: String): String {
        // Returns two comma-joined paths, from result_A and result_A2; on failure the input path
        // twice.
        try {
            MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                val a = Base64.encodeToString(File(path).readBytes(),Base64.DEFAULT)
                addFormDataPart("A", a)
            }.build().also {
                val request = Request.Builder()
                    .url(Global.host("http://ai.example:8012/meihua"))
                    .post(it)
                    .build()
                val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                val result = response.body?.string() ?: ""

                return JSONObject(result).let {
                    var resultPath = ""
                    val resultA = it.getString("result_A")
                    val pathA1 = generatePicture(resultA)
                    resultPath += pathA1

                    val resultA2 = it.getString("result_A2")
                    val pathA2 = generatePicture(resultA2)
                    resultPath += ",$pathA2"

                    return resultPath
                }
            }
        }catch (e: Exception){
            return "$path,$path"
        }
    }

    /**
     * base64图片生成
     * @param base64 String
     * @return String 图片地址
     */
    fun generatePicture(base64: String): String {
        // The path is taken before decoding and returned even when the bytes form no bitmap and
        // nothing is saved. Invalid Base64 makes Base64.decode throw, and the exception reaches
        // the caller's catch.
        val resultPath = PathUtils2.getPicturesPath()
        val bit = Base64.decode(base64, Base64.DEFAULT)
        bit?.let {
            val bitmap = BitmapFactory.decodeByteArray(it, 0, bit.size)
            if (bitmap != null) {
                ImageUtils.save(bitmap, resultPath, Bitmap.CompressFormat.JPEG, true)
            }
        }
        return resultPath
    }

    /**
     * 缩放和压缩
     * @param path String
     * @return String
     */
    fun compressPicture(path: String, sizeWidth: Int = 2000): String {
        // The height keeps the aspect ratio: a 4000x3000 source at sizeWidth 1024 gives
        // 1024/4000*3000 = 768. A source narrower than sizeWidth is scaled up. The result is ""
        // when OpenCV fails to load and the input path on an exception or an undecodable file.
        try {
            if (!initOpenCV){
                initOpenCV = StaticHelper.initOpenCV(false)
                if (!initOpenCV){
                    return ""
                }
            }
            path.bitmap()?.let {
                //打开图片
                val cloneSrc = Mat()
                Utils.bitmapToMat(it, cloneSrc)

                //计算指定尺寸
                val width: Double = sizeWidth.toDouble()
                val sizeHeight = (width / it.width * it.height).toInt()
                Log.w("xulindev", "compressPicture: sizeWidth $sizeWidth --- sizeHeight $sizeHeight")

                //进行压缩
                val dstSize = Size(width, sizeHeight.toDouble())
                val resizeImg = Mat()
                // Lanczos interpolation over an 8x8 neighbourhood, which keeps text edges sharper
                // than bilinear when shrinking.
                Imgproc.resize(cloneSrc, resizeImg, dstSize, 0.0, 0.0, Imgproc.INTER_LANCZOS4)

                //保存图片
                val resultBitmap = Bitmap.createBitmap(sizeWidth,sizeHeight, Bitmap.Config.RGB_565)
                Utils.matToBitmap(resizeImg, resultBitmap)

                val resultPath = PathUtils2.getPicturesPath()
                // JPEG quality 60 trades detail for a smaller upload.
                ImageUtils.save(resultBitmap,resultPath, Bitmap.CompressFormat.JPEG, 60,true)
                return resultPath
            }
        }catch (e: Exception){
            return path
        }
        // Reached when path.bitmap() yields null.
        return path
    }

    /**
     * 长图拼接
     * @param paths ArrayList<String> 图片地址
     * @param longPictureWidth Int 长图宽度
     * @return Bitmap? 拼接错误时为null
     */
    fun puzzleLongPicture(paths: ArrayList<String>, longPictureWidth: Int = 1080): Bitmap? {
        // Each decodable image is scaled to longPictureWidth with its aspect ratio kept, and paths
        // that do not decode are skipped. At width 1080, a 2160x3840 image becomes 1080x1920 and a
        // 540x720 one 1080x1440, for a total height of 3360.
        try {
            if (!initOpenCV){
                initOpenCV = StaticHelper.initOpenCV(false)
                if (!initOpenCV){
                    return null
                }
            }
            var longPictureHeight = 0 //长图高度
            val bitmaps = ArrayList<Bitmap>(paths.size)
            val width: Double = longPictureWidth.toDouble()
            paths.forEach {
                it.bitmap()?.let {bitmap ->
                    //打开图片
                    val cloneSrc = Mat()
                    Utils.bitmapToMat(bitmap, cloneSrc)

                    //计算指定尺寸
                    val sizeHeight = (width / bitmap.width * bitmap.height).toInt()
                    longPictureHeight += sizeHeight

                    //进行压缩
                    val dstSize = Size(width, sizeHeight.toDouble())
                    val resizeImg = Mat()
                    Imgproc.resize(cloneSrc, resizeImg, dstSize, 0.0, 0.0, Imgproc.INTER_LANCZOS4)

                    //生成图片
                    val resultBitmap = Bitmap.createBitmap(longPictureWidth,sizeHeight, Bitmap.Config.RGB_565)
                    Utils.matToBitmap(resizeImg, resultBitmap)
                    bitmaps.add(resultBitmap)
                }
            }

            // The canvas height is the sum of the scaled heights. If no image decoded, the height
            // is 0, createBitmap throws, and the method returns null.
            val longPictureBitmap =  Bitmap.createBitmap(longPictureWidth, longPictureHeight, Bitmap.Config.ARGB_8888)
            var index = 0
            val canvas = Canvas(longPictureBitmap)
            // Images are drawn top to bottom in paths order, each at the running vertical offset.
            bitmaps.forEach {
                canvas.drawBitmap(it, 0f, index.toFloat(), Paint())
                index += it.height
            }
            return longPictureBitmap
        }catch (e: Exception){
            return null
        }
    }

    /**
     * 获取文件大小
     * @param path String 路径
     * @return Long kb
     */
    fun calculateFileSize(path: String): Long {
        // Integer division truncates: 1500 bytes gives 1, and a missing file has length 0 and
        // gives 0.
        return File(path).length() / 1024
    }

}
