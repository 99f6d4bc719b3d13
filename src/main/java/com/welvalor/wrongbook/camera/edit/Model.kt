/*
 * Runs on-device Chinese text recognition on a captured picture, then either asks the server for
 * matching problems or signals completion directly. recognize() fills title, rotates the color and
 * binary image files on disk, and then branches on sign; getProblem() fills the three parallel
 * lists. Both paths finish by posting true to the recognize LiveData, which the UI observes.
 * colorPath, binaryPath, rotatePictureDegrees and sign must be set before recognize() is called.
 */
package com.welvalor.wrongbook.camera.edit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.edit.request.Problem
import com.welvalor.wrongbook.core.extension.addColorBackground
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Completion signal: the shown code only ever posts true, on success and on failure alike, so
     * observers cannot tell the two outcomes apart from this value.
     */
    val recognize = MutableLiveData<Boolean>()

    internal val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var sign = ""
    var crop = ""
    var path = ""
    var cachePath = ""
    var colorPath = ""
    var binaryPath = ""
    var title = ""
    var answer = ""
    /**
     * problems, answers and secId are filled together in server order, so the same index refers to
     * one problem across all three lists.
     */
    val problems = ArrayList<String>()
    val answers = ArrayList<String>()
    val secId = ArrayList<String>()

    var screen = false

    /**
     * A value of 0 makes both rotate helpers return without touching the files.
     */
    var rotatePictureDegrees = 0f

    /**
     * 图片文字识别
     */
    fun recognize(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("xulindev", "recognize: ST $st")
            var analyzer: MLTextAnalyzer? = null
            try {

                // 设置本地文本检测器的识别语言
                analyzer = MLTextAnalyzer.Factory(getApplication<Application>()).setLocalOCRMode(
                    1
                ).setLanguage("zh").create()
                val frame = MLFrame.fromBitmap(bitmap)
                // 将要识别的图片生成MLFrame对象，同步识别
                val task = analyzer!!.analyseFrame(frame)
                // Cleared before the loop so a repeated call does not append to the previous text;
                // each block's stringValue is concatenated with no separator.
                title = ""
                var rotate = 0f
                val result = task
                if (result.size() <= 0) {
                } else {
                    for (index in 0 until result.size()) {
                        val key = result.keyAt(index)
                        val text = result.valueAt(index)
                        title += text.stringValue
                        rotate = (text.contents[0] as MLText.TextLine).rotatingDegree
                    }
                }
                val ocr = System.currentTimeMillis()
                Log.i("xulindev", "recognize: OCR ET $ocr")
                Log.i("xulindev", "recognize: OCR SUM " + (ocr - st) / 1000f)

                rotateColorPicture()
                rotateBinaryPicture()

                // With an empty sign the recognized title is sent to the server; otherwise the
                // network step is skipped and completion is posted at once.
                if (sign.isEmpty()) {
                    getProblem()
                } else {
                    // LiveData.value may only be set on the main thread, hence the switch from IO.
                    viewModelScope.launch(Dispatchers.Main) {
                        recognize.value = true
                    }
                }

                val ed = System.currentTimeMillis()
                Log.i("xulindev", "recognize: ET $ed")
                Log.i("xulindev", "recognize: SUM " + (ed - st) / 1000f)
            } catch (e: Exception) {
                // Any failure in analysis, rotation or decoding resets title to empty and still
                // signals completion, so the UI is not left waiting.
                launch(Dispatchers.Main) {
                    title = ""
                    recognize.value = true
                }
            } finally {
                // The analyzer is released on both paths; an exception thrown by stop() is
                // swallowed so it cannot mask the result.
                analyzer?.let {
                    try {
                        it.stop()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 获取题目
     */
    private fun getProblem() {
        val st = System.currentTimeMillis()
        Log.i("xulindev", "getProblem: ST $st")
        viewModelScope.launch(Dispatchers.IO) {
            get({
                api.getProblem(Problem(title))
            }, {
                // In review mode the lists are left as they were, so earlier results stay visible.
                if (!reviewMode) {
                    problems.clear()
                    answers.clear()
                    secId.clear()
                    it.forEach {
                        problems.add(it.content ?: "")
                        answers.add(it.answer ?: "")
                        secId.add(it.secId ?: "")
                    }
                }
            }, finally = {
                val ed = System.currentTimeMillis()
                Log.i("xulindev", "getProblem: ET $ed")
                Log.i("xulindev", "getProblem: SUM " + (ed - st) / 1000f)
                recognize.value = true
            })
        }
    }

    private fun rotateColorPicture() {

        if (rotatePictureDegrees == 0f) {
            return
        }

        val matrix = Matrix()
        matrix.setRotate(rotatePictureDegrees)

        // 旋转图片
        val bitmap = BitmapFactory.decodeFile(colorPath)
        // Rotating by a matrix can change the bitmap's dimensions, for example 90 degrees turns an
        // 800x600 image into 600x800; the final true argument turns on filtering.
        val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Overwrites the source file in place as JPEG, so later reads of colorPath get the rotated
        // image.
        ImageUtils.save(newBitmap.addColorBackground(), colorPath, Bitmap.CompressFormat.JPEG, true)

    }

    private fun rotateBinaryPicture() {

        if (rotatePictureDegrees == 0f) {
            return
        }

        val matrix = Matrix()
        matrix.setRotate(rotatePictureDegrees)

        // 旋转图片
        val bitmap = BitmapFactory.decodeFile(binaryPath)
        val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Same in-place overwrite as the color image, applied to the file at binaryPath.
        ImageUtils.save(newBitmap.addColorBackground(), binaryPath, Bitmap.CompressFormat.JPEG, true)

    }
}
